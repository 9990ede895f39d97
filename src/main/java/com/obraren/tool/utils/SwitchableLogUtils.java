package com.obraren.tool.utils;

import android.util.Log;

/**
 * 日志工具：可整体开关，未指定标签时使用默认标签
 */
public class SwitchableLogUtils {

    private static final String TAG = "LogUtils2";

    private static boolean sEnabled = true;

    private SwitchableLogUtils() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logd(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        logi(TAG, msg);
    }

    public static void info(String msg) {
        logi(TAG, msg);
    }

    public static void logInfo(String msg) {
        logi(TAG, msg);
    }

    public static void logi(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if (sEnabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
