package com.cyvaza.sdk;

import android.util.Log;

/**
 * 日志，消息中的 {} 依次替换为参数
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logInfo(String tag, String message, Object... args) {
        Log.i(tag, StringUtils.format(String.valueOf(message), args));
    }

    public static void logWarn(String tag, String message, Object... args) {
        Log.w(tag, StringUtils.format(String.valueOf(message), args));
    }
}
