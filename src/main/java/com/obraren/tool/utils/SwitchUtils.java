package com.obraren.tool.utils;

/**
 * 功能开关
 */
public class SwitchUtils {

    private static boolean sEnabled = true;

    private SwitchUtils() {
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
