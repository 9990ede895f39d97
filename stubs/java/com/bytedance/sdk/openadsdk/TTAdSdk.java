// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: the SDK entry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initSuccess;

    private TTAdSdk() {
    }

    /**
     * Initialises the SDK; an app id is required.
     */
    public static void init(Context context, TTAdConfig config) {
        initSuccess = config != null && !TextUtils.isEmpty(config.getAppId());
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
