// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils, obfuscated name): app context and SDK identity values.
package com.cmcm.cmgame.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class u2a9 {

    /** The application context. */
    public static Context ᙴ() {
        return Utils.getApp();
    }

    /** The SDK app id. */
    public static String ᙃ() {
        return SdkConfig.getAppId();
    }

    /** The device IMEI: not readable by the app, so empty. */
    public static String Գ() {
        return "";
    }

    /** The SDK user id. */
    public static long Ꮉ() {
        return SdkConfig.getUid();
    }
}
