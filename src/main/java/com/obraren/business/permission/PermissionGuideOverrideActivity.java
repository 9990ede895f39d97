/*
 * Sorts the requested permissions into undeclared, granted, delayed, rationale and to-request
 * lists, and reports them through the builder's PermissionCallback. It then runs a PermissionX
 * request for the to-request list. When a message is set and the requests pass one of the
 * PermissionHelper special checks, it opens PermissionGuideActivity 200 ms later. Each early
 * return ends with zero, one or two callbacks, depending on which lists are non-empty.
 */
package com.obraren.business.permission;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.obraren.app.StringHelper;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.obraren.tool.utils.SwitchableLogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDialogUtils;
import unnamed.TaskRunner;

/**
 * 权限弹窗引导
 */
public class PermissionGuideOverrideActivity extends PermissionGuideActivity {
    /**
     * The same key is used by putExtra below.
     */
    private static final String EXTRA_MESSAGE = StringHelper.getText("");

    /**
     * The callback may be null, and every callback use is guarded. builder.permissions must be
     * non-null; request() checks this before calling.
     */
    public static void startRequest(FragmentActivity activity, PermissionRequestBuilder builder){
        if(activity.isFinishing() || activity.isDestroyed()){
            //如果activity已关闭则中止继续执行
            return;
        }
        List<String> undeclared = new ArrayList<>();//未在manifest中声明的
        List<String> declared = new ArrayList<>();//已在manifest中声明的
        List<String> requests = new ArrayList<>();
        List<String> delayedPermList = new ArrayList<>();
        List<String> allowed = new ArrayList<>();
        List<String> rationalePermList = new ArrayList<>();
        PermissionCallback callback = builder.callback;
        long delay = builder.delay;

        // A permission missing from the manifest list is logged and never requested. A permission
        // repeated in the builder is added twice.
        List<String> permissions = PermissionUtils.getPermissions();
        for(String permission : builder.permissions){
            boolean decl = permissions.contains(permission);
            if(decl){
                declared.add(permission);
            }
            if(!decl){
                undeclared.add(permission);
                Log.e(StringHelper.getText(""), StringHelper.getText("") + permission + StringHelper.getText(""));
            }
        }
        // Before M there are no runtime grants, so every declared permission counts as allowed.
        // Undeclared ones go out as deny, and allGranted is true only when there are none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            allowed.addAll(declared);
            if (callback != null) {
                callback.onResult(undeclared.size() == 0, allowed, undeclared, rationalePermList);
            }
            return;
        }
        // A delay of zero or less turns off the delay filter entirely.
        boolean hasDelay = delay > 0;
        // The delay check runs before the rationale check, so a delayed permission never lands in
        // the rationale list. Each ungranted declared permission goes into exactly one list.
        for (String perm : declared) {
            if (!PermissionX.isGranted(AppDialogUtils.getApplication(), perm)) {//权限未授予
                if (hasDelay && PermissionHelper.isDelayed(perm, delay)) { //延迟期内
                    delayedPermList.add(perm);
                    continue;
                }

                if (PermissionHelper.shouldShowRationale(activity, perm)) {
                    rationalePermList.add(perm);
                    continue;
                }
                requests.add(perm);
                continue;
            }
            allowed.add(perm);
        }

        // These are the permissions reported as denied when no request runs: undeclared, then
        // delayed, then rationale.
        List<String> permissionForResult = new ArrayList<>();
        permissionForResult.addAll(undeclared);
        permissionForResult.addAll(delayedPermList);
        permissionForResult.addAll(rationalePermList);

        ArrayList<String> grantedList = new ArrayList<>(allowed);

        //回调校验结果
        if (allowed.size() > 0) {
            if (callback != null) {
                callback.onAlreadyGranted(allowed); //回调已授权的权限
            }
            if (requests.size() == 0) {
                //请求列表中，无需要的权限，表示所有权限都已授权或拒绝
                if (permissionForResult.size() > 0 && callback != null) {
                    callback.onResult(false, grantedList, permissionForResult, rationalePermList);
                }
                //全部已授权，不需要回调
                return;
            }
        }

        // Reached with empty requests only when nothing was already granted; both onDelayed and
        // onResult then fire.
        if (delayedPermList.size() > 0) {
            if (callback != null) {
                callback.onDelayed(delayedPermList);
            }
            if (requests.size() == 0) {
                //所有权限都已授权或拒绝
                if (callback != null) {
                    callback.onResult(false, grantedList, permissionForResult, rationalePermList);
                }
                return;
            }
        }

        // If the only ungranted permissions are undeclared, none of these returns applies and
        // PermissionX is called with an empty requests list.
        if (rationalePermList.size() > 0) {
            if (requests.size() == 0) {
                //所有权限都已授权或拒绝
                if (callback != null) {
                    callback.onResult(false, grantedList, permissionForResult, rationalePermList);
                }
                return;
            }
        }

        //开始请求权限
        if (callback != null && requests.size() > 0) {
            callback.onRequesting(requests);
        }

        // This onResult covers only the requested permissions; undeclared, delayed and rationale
        // ones are not included. noTip holds the denied permissions whose rationale flag is false
        // after the request. The SDK check is always true here because the pre-M path has already
        // returned.
        PermissionX.init(activity)
                .permissions(requests)
                .request(
                (allGranted, grantedList1, deniedList) -> {
                    if (callback != null) {
                        List<String> noTipList = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            for (String perm : deniedList) {
                                if (!activity.shouldShowRequestPermissionRationale(perm)) {
                                    noTipList.add(perm);
                                }
                            }
                        }
                        callback.onResult(allGranted, grantedList1, deniedList, noTipList);
                    }
                }
        );

        // This runs right after the request starts, not after its result.
        String message = builder.message;
        SwitchableLogUtils.w(StringHelper.getText("") + message);

        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (!PermissionHelper.isSpecialOne(requests) && !PermissionHelper.isSpecialTwo(requests) && !PermissionHelper.isSpecialThree(requests)) {
            return;
        }

        // The Intent targets the parent PermissionGuideActivity, with the message under
        // EXTRA_MESSAGE.
        TaskRunner.runDelayed(() -> {
            Intent intent = new Intent(activity, PermissionGuideActivity.class);
            intent.putExtra(EXTRA_MESSAGE, message);
            activity.startActivity(intent);
        },200L);
    }
}
