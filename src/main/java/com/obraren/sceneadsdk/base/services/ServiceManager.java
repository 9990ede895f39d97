package com.obraren.sceneadsdk.base.services;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 各模块对外的服务：由 ARouter 按接口找到实现，没有实现时为 null
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
