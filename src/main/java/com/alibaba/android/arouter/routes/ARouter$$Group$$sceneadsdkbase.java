package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.sceneadsdk.base.services.ModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.SdkConfigService;

import java.util.Map;

/**
 * Route group sceneadsdkbase, in the shape arouter-compiler writes. */
public class ARouter$$Group$$sceneadsdkbase implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sceneadsdkbase/module", RouteMeta.build(RouteType.PROVIDER, ModuleSceneAdService.class, "/sceneadsdkbase/module", "sceneadsdkbase", null, -1, -2147483648));
    atlas.put("/sceneadsdkbase/config", RouteMeta.build(RouteType.PROVIDER, SdkConfigService.class, "/sceneadsdkbase/config", "sceneadsdkbase", null, -1, -2147483648));
  }
}
