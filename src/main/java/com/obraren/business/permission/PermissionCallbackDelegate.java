/*
 * Wraps another PermissionHelper.PermissionListener and forwards each of the six callbacks to it
 * when it is non-null, adding its own side steps. It opens a PageRouter page when the denied list
 * is non-empty, or when DeviceInfoUtils.isLocationEnabled() is false on grant or confirm, and on
 * every delay. It also logs on delay and on requesting.
 */
package com.obraren.business.permission;

import androidx.annotation.NonNull;

import com.obraren.app.StringHelper;
import com.obraren.tool.utils.SwitchableLogUtils;

import java.util.List;
import java.util.Locale;

import unnamed.AppDialogUtils;
import unnamed.DeviceInfoUtils;
import unnamed.PageRouter;

/**
 * 权限校验回调包装类
 *
 */

public class PermissionCallbackDelegate implements PermissionHelper.PermissionListener {
    /**
     * May be null; each callback then runs only its own side steps and forwards nothing.
     */
    private final PermissionHelper.PermissionListener delegate;

    public PermissionCallbackDelegate(PermissionHelper.PermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDenied(@NonNull List<String> deniedList, @NonNull List<String> rationaleList) {
        // Only deniedList decides here; a non-empty rationaleList with an empty deniedList opens
        // nothing.
        if (!deniedList.isEmpty()) {
            PageRouter.open(AppDialogUtils.getApplication(), StringHelper.getText(""));
        }

        if (delegate != null) {
            delegate.onDenied(deniedList, rationaleList);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions) {
        if (!DeviceInfoUtils.isLocationEnabled()) {
            PageRouter.open(AppDialogUtils.getApplication(), StringHelper.getText(""));
        }

        if (delegate != null) {
            delegate.onGranted(permissions);
        }
    }

    @Override
    public void onDelayed(long fromTime, List<String> delayed) {
        // Fixed Locale.CHINA keeps the formatted number the same whatever the device locale is.
        SwitchableLogUtils.i(String.format(Locale.CHINA, StringHelper.getText(""), 172800000000L));
        PageRouter.open(AppDialogUtils.getApplication(), StringHelper.getText(""));
        if (delegate != null) {
            delegate.onDelayed(fromTime, delayed);
        }
    }

    @Override
    public void onRequesting() {
        if (delegate != null) {
            delegate.onRequesting();
        }

        SwitchableLogUtils.i(StringHelper.getText(""));
    }

    @Override
    public void onConfirmed() {
        if (!DeviceInfoUtils.isLocationEnabled()) {
            PageRouter.open(AppDialogUtils.getApplication(), StringHelper.getText(""));
        }

        if (delegate != null) {
            delegate.onConfirmed();
        }
    }


    @Override
    public void onAlreadyGranted(@NonNull List<String> permissions) {
        if (delegate != null) {
            delegate.onAlreadyGranted(permissions);
        }
    }

}
