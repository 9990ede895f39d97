/*
 * Lazily created singleton that gates one explanation AlertDialog before a permission request.
 * checkAndRequest exits early through the listener in three cases: onAllowed when dialogs are
 * disallowed or a request is running, and onDenied plus a PageRouter page when the location tip or
 * any given permission is still inside its delay. Otherwise it shows a two-button dialog on the
 * top activity. handleResult turns a request outcome into FlagStorage flags and
 * PermissionHelper.showRationale calls. newRequest seeds a PermissionRequestBuilder.
 */
package com.obraren.business.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.StringHelper;

import java.util.List;

import unnamed.AppDialogUtils;
import unnamed.FlagStorage;
import unnamed.PageRouter;

/**
 * 权限通用弹窗辅助类
 */
public class PermissionDialogHelper {

    /**
     * Keeps only the latest dialog so a second call cannot stack another one while it is showing.
     */
    private AlertDialog dialog;

    public interface PermissionTipListener {
        void onConfirmed();

        void onDenied();

        void onAllowed();
    }

    private static PermissionDialogHelper instance;

    /**
     * Created on the first call and then held in the static field.
     */
    public static PermissionDialogHelper getInstance() {
        if (instance == null) {
            instance = new PermissionDialogHelper();
        }
        return instance;
    }

    /**
     * An empty allow list sets a flag to true and shows nothing. Otherwise, when deny and noTip
     * are both non-empty, rationale is shown for deny only. When one of them is empty, each
     * non-empty list gets rationale and a flag is set to false. Example: allow=[A], deny=[B],
     * noTip=[] gives showRationale([B]) and the flag false.
     */
    public void handleResult(@NonNull List<String> allow, @NonNull List<String> deny, @NonNull List<String> noTip) {
        if (PermissionHelper.isEmpty(allow)) {
            FlagStorage.setFlag(StringHelper.getText(""), true);
        } else {
            if (!PermissionHelper.isEmpty(deny) && !PermissionHelper.isEmpty(noTip)) {
                if (deny.size() > 0) {
                    PermissionHelper.showRationale(deny);
                } else if (noTip.size() > 0) {
                    PermissionHelper.showRationale(noTip);
                }
            } else {
                if (deny.size() > 0) {
                    PermissionHelper.showRationale(deny);
                }
                if (noTip.size() > 0) {
                    PermissionHelper.showRationale(noTip);
                }
                FlagStorage.setFlag(StringHelper.getText(""), false);
            }
        }
    }

    public PermissionRequestBuilder newRequest(String... perms) {
        PermissionRequestBuilder builder = new PermissionRequestBuilder();
        builder.setPermissions(perms);
        return builder;
    }


    /**
     * 校验或获取通用权限，被赋予了业务逻辑
     *
     * @param listener    校验结果回调(ui回调)
     * @param delayed     延迟校验值
     * @param permissions 被校验的权限
     */
    public void checkAndRequest(final PermissionDialogHelper.PermissionTipListener listener, long delayed, String... permissions) {
        // No permission or delay is checked on this path; the caller only gets onAllowed.
        if (!AppDialogUtils.isAllowed() || PermissionHelper.isRequesting()) {//未允许的弹窗情况，不允许弹窗
            listener.onAllowed();
            return;
        }
        // The location tip delay is checked first, whatever permissions are passed.
        if (PermissionHelper.isTipDelayed(PermissionHelper.PermissionTips.LOCATION, delayed)) {
            listener.onDenied();
            PageRouter.open(AppDialogUtils.getApplication(), StringHelper.getText(""));
            return;
        }
        // The first permission still inside its delay ends the call; later ones are not examined.
        for (String perm : permissions) {
            if (PermissionHelper.isDelayed(perm, delayed)) {
                listener.onDenied();
                PageRouter.open(AppDialogUtils.getApplication(), StringHelper.getText(""));
                return;
            }
        }
        final Activity activity = ActivityUtils.getTopActivity();
        // Returns with no listener callback at all, so a caller waiting on one gets nothing while
        // a dialog is showing.
        if (dialog != null && dialog.isShowing()) return;

        // Not cancelable, so the only ways out are the two buttons, and each one calls the
        // listener exactly once.
        dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(StringHelper.getText(""))
                .setPositiveButton(StringHelper.getText(""), (dialog1, which) -> {
                    listener.onConfirmed();
                    dialog1.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                })
                .setNegativeButton(StringHelper.getText(""), (dialog1, which) -> {
                    // The denial is recorded before the listener runs and before dismiss.
                    PermissionHelper.recordDenial();
                    listener.onDenied();
                    dialog1.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                })
                .create();
        dialog.show();
    }
}
