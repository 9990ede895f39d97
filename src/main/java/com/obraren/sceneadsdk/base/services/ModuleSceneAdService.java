package com.obraren.sceneadsdk.base.services;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.Bucket;

/**
 * 广告 SDK 模块服务：ARouter 初始化时交给它的应用，网络环境取 Bucket 的配置
 */
@Route(path = "/sceneadsdkbase/module")
public class ModuleSceneAdService implements IModuleSceneAdService {

    private Application application;

    @Override
    public void init(Context context) {
        application = (Application) context.getApplicationContext();
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Context getApplicationContext() {
        return application;
    }

    @Override
    public int getNetMode() {
        return Bucket.getInstance().getNetMode();
    }
}
