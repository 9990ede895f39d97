package com.obraren.tool.utils;

import unnamed.MmkvStore;

/**
 * 键值存储的静态入口，存在 MmkvStore 的默认存储里
 */
public class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MmkvStore.getInstance().getBooleanWithDefault(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MmkvStore.getInstance().putBoolean2(key, value);
    }

    public static int getInt(String key) {
        return MmkvStore.getInstance().getInt2(key);
    }

    public static int getInt(String key, int defaultValue) {
        return MmkvStore.getInstance().getIntWithDefault(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        MmkvStore.getInstance().putInt2(key, value);
    }

    public static long getLong(String key) {
        return MmkvStore.getInstance().getLong2(key);
    }

    public static long getLong(String key, long defaultValue) {
        return MmkvStore.getInstance().getLongWithDefault(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MmkvStore.getInstance().putLong3(key, value);
    }

    public static double getDouble(String key) {
        return MmkvStore.getInstance().getDouble(key);
    }

    public static void putDouble(String key, double value) {
        MmkvStore.getInstance().putDouble(key, value);
    }
}
