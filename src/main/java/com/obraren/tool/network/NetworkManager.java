package com.obraren.tool.network;

import android.app.Application;

/**
 * 网络层初始化
 */
public final class NetworkManager {

    private static Application application;

    private NetworkManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
