package com.obraren.sceneadsdk.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;

/**
 * 用户服务
 */
public interface IUserService extends IProvider {

    /**
     * 用户信息创建的时刻（毫秒）
     */
    long getUserInfoCTime();

    /**
     * 微信登录用户信息
     */
    WxUserLoginResult getWxUserInfo();
}
