package com.obraren.tool.utils;

/**
 * 错误日志
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void logError(String msg) {
        SwitchableLogUtils.error(msg);
    }
}
