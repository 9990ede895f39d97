package com.obraren.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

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
        SceneAdSdk.init(this, SceneAdParams.builder()
                .debug(AppBuildConfig.DEBUG_ENABLED)
                .umAppKey(AppBuildConfig.UMENG_KEY)
                .appPackageName(getPackageName())
                .build());
    }
}
