// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils): the SDK's configuration; the app sets none, so it stays empty.
package com.cmcm.cmgame.utils;

import com.cmcm.cmgame.AccountCallback;

public class SdkConfig {

    private static String appId = "";
    private static long uid;
    private static AccountCallback accountCallback;

    public static String getAppId() {
        return appId;
    }

    public static long getUid() {
        return uid;
    }

    public static AccountCallback getAccountCallback() {
        return accountCallback;
    }
}
