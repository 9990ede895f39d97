package com.obraren.sceneadsdk.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户服务
 */
public interface IUserService extends IProvider {

    /**
     * 用户信息创建的时刻（毫秒）
     */
    long getUserInfoCTime();
}
