package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.business.account.UserService;
import com.obraren.business.fakepage.WiFiListFragment;

import java.util.Map;

/**
 * Route group business, in the shape arouter-compiler writes. */
public class ARouter$$Group$$business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/business/fake/WiFiListFragment", RouteMeta.build(RouteType.FRAGMENT, WiFiListFragment.class, "/business/fake/wifilistfragment", "business", null, -1, -2147483648));
    atlas.put("/business/user", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/business/user", "business", null, -1, -2147483648));
  }
}
