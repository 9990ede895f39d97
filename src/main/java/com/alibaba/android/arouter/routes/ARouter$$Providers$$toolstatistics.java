package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.obraren.tool.statistics.StatisticsConfigProvider;

import java.util.Map;

/**
 * Providers of the statistics module, in the shape arouter-compiler writes. */
public class ARouter$$Providers$$toolstatistics implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("unnamed.ConfigService", RouteMeta.build(RouteType.PROVIDER, StatisticsConfigProvider.class, "/statistics/config", "statistics", null, -1, -2147483648));
  }
}
