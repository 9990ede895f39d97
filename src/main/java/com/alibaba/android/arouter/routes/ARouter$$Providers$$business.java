package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.obraren.business.account.UserService;

import java.util.Map;

/**
 * Providers of the business module, in the shape arouter-compiler writes. */
public class ARouter$$Providers$$business implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.sceneadsdk.base.services.IUserService", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/business/user", "business", null, -1, -2147483648));
  }
}
