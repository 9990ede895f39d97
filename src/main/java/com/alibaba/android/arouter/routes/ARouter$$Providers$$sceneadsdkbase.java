package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.obraren.sceneadsdk.base.services.ModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.SdkConfigService;

import java.util.Map;

/**
 * Providers of the ad SDK's base module, in the shape arouter-compiler writes. */
public class ARouter$$Providers$$sceneadsdkbase implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.sceneadsdk.base.services.IModuleSceneAdService", RouteMeta.build(RouteType.PROVIDER, ModuleSceneAdService.class, "/sceneadsdkbase/module", "sceneadsdkbase", null, -1, -2147483648));
    providers.put("com.obraren.sceneadsdk.base.services.ISdkConfigService", RouteMeta.build(RouteType.PROVIDER, SdkConfigService.class, "/sceneadsdkbase/config", "sceneadsdkbase", null, -1, -2147483648));
  }
}
