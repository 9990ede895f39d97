package com.obraren.sceneadsdk.base.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;

/**
 * SDK 配置服务：城市取登录用户信息里的当前城市
 */
@Route(path = "/sceneadsdkbase/config")
public class SdkConfigService implements ISdkConfigService {

    @Override
    public String getCity() {
        IUserService userService = ServiceManager.getService(IUserService.class);
        WxUserLoginResult info = userService != null ? userService.getWxUserInfo() : null;
        return info != null ? info.getCurrentCity() : null;
    }

    @Override
    public void init(Context context) {
    }
}
