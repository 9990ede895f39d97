package com.obraren.content;

import android.util.Log;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 内容模块日志，仅在调试模式下输出
 */
public final class ContentLog {

    private ContentLog() {
    }

    public static boolean isDebug() {
        return LogUtils.isLogEnable();
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (isDebug()) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }
}
