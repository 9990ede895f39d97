package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.ridewind.MineRideWindFragment;

import java.util.Map;

/**
 * Route group ridewind, in the shape arouter-compiler writes. */
public class ARouter$$Group$$ridewind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ridewind/fake/MineRideWindFragment", RouteMeta.build(RouteType.FRAGMENT, MineRideWindFragment.class, "/ridewind/fake/mineridewindfragment", "ridewind", null, -1, -2147483648));
  }
}
