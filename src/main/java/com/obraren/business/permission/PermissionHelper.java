package com.obraren.business.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * 权限工具
 */
public class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * 是否已有定位权限
     */
    public static boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted() {
        return hasLocationPermission();
    }
}
