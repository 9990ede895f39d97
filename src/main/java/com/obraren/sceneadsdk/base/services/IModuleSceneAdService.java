package com.obraren.sceneadsdk.base.services;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 广告 SDK 模块服务：应用与网络环境
 */
public interface IModuleSceneAdService extends IProvider {

    Application getApplication();

    Context getApplicationContext();

    /**
     * 网络环境，0 为正式服务器
     */
    int getNetMode();
}
