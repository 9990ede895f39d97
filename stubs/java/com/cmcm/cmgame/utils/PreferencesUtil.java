// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils): the SDK's own preferences, in a SharedPreferences file.
package com.cmcm.cmgame.utils;

import com.blankj.utilcode.util.SPUtils;

public class PreferencesUtil {

    private static SPUtils prefs() {
        return SPUtils.getInstance("cmgame_sdk");
    }

    public static void putString(String key, String value) {
        prefs().put(key, value);
    }

    public static void putLong(String key, long value) {
        prefs().put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().put(key, value);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }
}
