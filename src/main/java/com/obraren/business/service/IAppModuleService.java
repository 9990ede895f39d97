package com.obraren.business.service;

import android.app.Application;

/**
 * 由 AppModuleService 创建并初始化的模块服务
 */
public interface IAppModuleService {

    void init(Application application);
}
