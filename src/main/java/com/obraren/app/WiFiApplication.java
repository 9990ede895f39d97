package com.obraren.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import unnamed.MmkvStore;

/**
 * 应用入口：初始化存储、模块服务和路由
 */
public class WiFiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MmkvStore.getInstance().initialize(this);
        ARouter.init(this);
    }
}
