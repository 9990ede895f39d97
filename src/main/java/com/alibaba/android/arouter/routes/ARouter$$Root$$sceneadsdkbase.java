package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the ad SDK's base module, in the shape arouter-compiler writes. */
public class ARouter$$Root$$sceneadsdkbase implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("sceneadsdkbase", ARouter$$Group$$sceneadsdkbase.class);
  }
}
