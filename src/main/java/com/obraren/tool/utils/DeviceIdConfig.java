package com.obraren.tool.utils;

/**
 * 设备标识的配置：是否改用 Android ID
 */
public class DeviceIdConfig {

    private static boolean sUseCustomId;

    private DeviceIdConfig() {
    }

    public static boolean useCustomId() {
        return sUseCustomId;
    }
}
