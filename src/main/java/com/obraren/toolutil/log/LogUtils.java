package com.obraren.toolutil.log;

/**
 * 日志工具：按对象或按标签打印
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void logByOwner(Object owner, String msg) {
        LogUtil.log(owner, msg);
    }

    public static void logByTag(String tag, String msg) {
        LogUtil.log(tag, msg);
    }
}
