package com.obraren.business.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.IUserService;

/**
 * 用户服务：登录用户的信息取自微信登录缓存，创建时刻是写入缓存的时刻
 */
@Route(path = "/business/user")
public class UserService implements IUserService {

    @Override
    public long getUserInfoCTime() {
        return WeixinLoginCache.getInstance().getSaveTime();
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        WeixinLoginBean bean = WeixinLoginCache.getInstance().getLoginBean();
        if (bean == null) {
            return null;
        }
        WxUserLoginResult result = new WxUserLoginResult();
        result.setCurrentCity(bean.city);
        return result;
    }

    @Override
    public void init(Context context) {
    }
}
