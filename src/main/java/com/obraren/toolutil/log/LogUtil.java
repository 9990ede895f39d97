package com.obraren.toolutil.log;

import android.util.Log;

/**
 * 日志工具：第一个参数是标签，或打日志的对象（取其类名作标签）
 */
public class LogUtil {

    private LogUtil() {
    }

    private static String tag(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }
        return owner == null ? "LogUtil" : owner.getClass().getSimpleName();
    }

    public static void log(Object owner, String msg) {
        Log.d(tag(owner), String.valueOf(msg));
    }

    public static void d(Object owner, String msg) {
        log(owner, msg);
    }

    public static void debug(Object owner, String msg) {
        log(owner, msg);
    }

    public static void logFrom(Object owner, String msg) {
        log(owner, msg);
    }

    public static void logMessage(Object owner, String msg) {
        log(owner, msg);
    }

    public static void i(Object owner, String msg) {
        Log.i(tag(owner), String.valueOf(msg));
    }

    public static void info(Object owner, String msg) {
        i(owner, msg);
    }

    public static void warn(Object owner, String msg) {
        Log.w(tag(owner), String.valueOf(msg));
    }

    public static void error(Object owner, String msg) {
        Log.e(tag(owner), String.valueOf(msg));
    }
}
