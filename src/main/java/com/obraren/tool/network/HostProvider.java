package com.obraren.tool.network;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.business.AppConfig;

/**
 * 服务端主机地址：测试环境或正式环境，设置里的 host 优先
 */
public final class HostProvider {

    /** 设置文件名 */
    public static final String PREFS_NAME = "network_settings";
    /** 设置里的主机地址 */
    public static final String KEY_HOST = "host";

    private HostProvider() {
    }

    public static String getHost(boolean debug) {
        Application app = NetworkManager.getApplication();
        if (app != null) {
            String host = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_HOST, null);
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
        }
        return debug ? AppConfig.TEST_HOST : AppConfig.PROD_HOST;
    }
}
