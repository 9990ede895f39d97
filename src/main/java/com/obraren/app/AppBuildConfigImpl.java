package com.obraren.app;

import android.app.Application;

import com.obraren.business.service.buildconfig.IAppBuildConfig;

/**
 * 应用模块提供给其他模块的构建配置
 */
public class AppBuildConfigImpl implements IAppBuildConfig {

    private Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public String SPEED_UP_OLD_FLOW_AD_POSITION() {
        return AppBuildConfig.AD_POSITION_BANNER;
    }

    @Override
    public String SPEED_UP_NEW_FLOW_AD_POSITION() {
        return AppBuildConfig.AD_POSITION_BANNER;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }
}
