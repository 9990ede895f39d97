package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.business.web.component.ClientCommonWebActivity;
import com.obraren.business.web.component.ClientCommonWebFragment;

import java.util.Map;

/**
 * Route group web, in the shape arouter-compiler writes. */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/CommonWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ClientCommonWebActivity.class, "/web/commonwebviewactivity", "web", null, -1, -2147483648));
    atlas.put("/web/CommonWebViewFragment", RouteMeta.build(RouteType.FRAGMENT, ClientCommonWebFragment.class, "/web/commonwebviewfragment", "web", new java.util.HashMap<String, Integer>(){{put("htmlUrl", 8); }}, -1, -2147483648));
  }
}
