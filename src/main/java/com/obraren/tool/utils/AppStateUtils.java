package com.obraren.tool.utils;

/**
 * 应用前后台状态
 */
public class AppStateUtils {

    private static boolean sForeground;

    private AppStateUtils() {
    }

    public static void setForeground(boolean foreground) {
        sForeground = foreground;
    }
}
