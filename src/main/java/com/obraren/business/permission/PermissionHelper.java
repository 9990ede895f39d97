package com.obraren.business.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.PreferenceHelper;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 权限工具：按模式申请权限，记录拒绝时间，在延迟期内不再申请
 */
public class PermissionHelper {

    private static final String KEY_DENIED_AT = "permission_denied_at_";
    private static final String KEY_TIP_DENIED_AT = "permission_tip_denied_at_";

    private static boolean sRequesting;

    private PermissionHelper() {
    }

    /**
     * 申请的权限组
     */
    public enum PermissionMode {
        /**
         * 使用期间的定位
         */
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        /**
         * 扫码用的相机
         */
        ALWAYS(Manifest.permission.CAMERA);

        private final String[] permissions;

        PermissionMode(String... permissions) {
            this.permissions = permissions;
        }
    }

    /**
     * 申请权限前的提示弹窗
     */
    public enum PermissionTips {
        LOCATION
    }

    /**
     * 申请结果
     */
    public interface PermissionCallback {
        void onGranted(@NonNull List<String> permissionsGranted);

        void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied);

        /**
         * 延迟期内不申请
         *
         * @param nextRequestTimestamp 可以再次申请的时间
         */
        void onDeniedRetry(long nextRequestTimestamp, List<String> permissionsDenied);

        void onShouldShowRationale(@NonNull List<String> permissions);

        void onSettingsBack();
    }

    /**
     * 权限流程各阶段的监听
     */
    public interface PermissionListener {
        void onDenied(@NonNull List<String> deniedList, @NonNull List<String> rationaleList);

        void onGranted(@NonNull List<String> permissions);

        void onDelayed(long fromTime, List<String> delayed);

        void onRequesting();

        void onConfirmed();

        void onAlreadyGranted(@NonNull List<String> permissions);
    }

    public static void requestPermission(PermissionCallback callback, PermissionMode mode) {
        requestPermission(callback, 0, mode);
    }

    /**
     * @param delay 被拒绝后多长时间内（毫秒）不再申请
     */
    public static void requestPermission(PermissionCallback callback, long delay, PermissionMode mode) {
        List<String> permissions = new ArrayList<>();
        for (String permission : mode.permissions) {
            if (!Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add(permission);
            }
        }
        List<String> denied = new ArrayList<>();
        long lastDeniedAt = 0;
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
                lastDeniedAt = Math.max(lastDeniedAt, PreferenceHelper.getLong(KEY_DENIED_AT + permission, 0));
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(permissions);
            }
            return;
        }
        if (delay > 0 && System.currentTimeMillis() - lastDeniedAt < delay) {
            if (callback != null) {
                callback.onDeniedRetry(lastDeniedAt + delay, denied);
            }
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        sRequesting = true;
        PermissionX.init((FragmentActivity) activity).permissions(permissions).request((allGranted, grantedList, deniedList) -> {
            sRequesting = false;
            if (callback == null) {
                return;
            }
            if (allGranted) {
                callback.onGranted(grantedList);
                return;
            }
            List<String> deniedForever = new ArrayList<>();
            List<String> deniedNow = new ArrayList<>();
            for (String permission : deniedList) {
                PreferenceHelper.putLong(KEY_DENIED_AT + permission, System.currentTimeMillis());
                if (shouldShowRationale(activity, permission)) {
                    deniedNow.add(permission);
                } else {
                    deniedForever.add(permission);
                }
            }
            callback.onDenied(deniedForever, deniedNow);
        });
    }

    public static boolean isRequesting() {
        return sRequesting;
    }

    /**
     * 该权限被拒绝后是否仍在延迟期内
     */
    public static boolean isDelayed(String permission, long delay) {
        return System.currentTimeMillis() - PreferenceHelper.getLong(KEY_DENIED_AT + permission, 0) < delay;
    }

    /**
     * 提示弹窗被拒绝后是否仍在延迟期内
     */
    public static boolean isTipDelayed(PermissionTips tip, long delay) {
        return System.currentTimeMillis() - PreferenceHelper.getLong(KEY_TIP_DENIED_AT + tip.name(), 0) < delay;
    }

    /**
     * 记录定位提示弹窗被拒绝的时间
     */
    public static void recordDenial() {
        PreferenceHelper.putLong(KEY_TIP_DENIED_AT + PermissionTips.LOCATION.name(), System.currentTimeMillis());
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 含定位权限
     */
    public static boolean isSpecialOne(List<String> permissions) {
        return containsAny(permissions, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 含存储权限
     */
    public static boolean isSpecialTwo(List<String> permissions) {
        return containsAny(permissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 含电话权限
     */
    public static boolean isSpecialThree(List<String> permissions) {
        return containsAny(permissions, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean isEmpty(List<String> permissions) {
        return permissions == null || permissions.isEmpty();
    }

    /**
     * 被拒绝的权限：引导到设置页开启
     */
    public static void showRationale(List<String> permissions) {
        guideToSettings(permissions);
    }

    public static void guideToSettings(List<String> permissions) {
        PermissionUtils.launchAppDetailsSettings();
    }

    /**
     * 是否已有定位权限
     */
    public static boolean hasLocationPermission() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isGranted() {
        return hasLocationPermission();
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean containsAny(List<String> permissions, String... wanted) {
        return permissions != null && !Collections.disjoint(permissions, Arrays.asList(wanted));
    }
}
