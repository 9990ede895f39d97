package com.obraren.tool.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备唯一标识
 */
public class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getUniqueDeviceId();
    }
}
