package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.tool.statistics.StatisticsConfigProvider;

import java.util.Map;

/**
 * Route group statistics, in the shape arouter-compiler writes. */
public class ARouter$$Group$$statistics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/statistics/config", RouteMeta.build(RouteType.PROVIDER, StatisticsConfigProvider.class, "/statistics/config", "statistics", null, -1, -2147483648));
  }
}
