package com.obraren.tool.utils;

/**
 * 调试开关：日志是否可见，以及是否调试包
 */
public class DebugUtils {

    private static boolean sDebug;

    private DebugUtils() {
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setLogVisible(boolean visible) {
        sDebug = visible;
    }
}
