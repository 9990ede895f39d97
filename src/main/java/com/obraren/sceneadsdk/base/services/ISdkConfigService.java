package com.obraren.sceneadsdk.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * SDK 配置服务
 */
public interface ISdkConfigService extends IProvider {

    /**
     * 用户所在城市
     */
    String getCity();
}
