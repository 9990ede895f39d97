package com.obraren.business.service.buildconfig;

import android.app.Application;

import com.obraren.business.service.IAppModuleService;

/**
 * 应用模块的构建配置
 */
public interface IAppBuildConfig extends IAppModuleService {

    String SPEED_UP_OLD_FLOW_AD_POSITION();

    String SPEED_UP_NEW_FLOW_AD_POSITION();

    Application getApplicationContext();
}
