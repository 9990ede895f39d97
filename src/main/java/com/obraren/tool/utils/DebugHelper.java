package com.obraren.tool.utils;

/**
 * 调试开关
 */
public class DebugHelper {

    private DebugHelper() {
    }

    public static boolean isDebug() {
        return DebugUtils.isDebug();
    }
}
