/*
 * Fluent holder for the permissions, guide message, delay and callback of one request. request()
 * validates them and passes the builder itself to PermissionGuideOverrideActivity.startRequest on
 * the UI thread, and that method reads these protected fields directly.
 */
package com.obraren.business.permission;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.obraren.app.StringHelper;
import com.obraren.tool.utils.SwitchableLogUtils;

public class PermissionRequestBuilder {
    private static final String TAG = "";

    protected String message;
    /**
     * Zero or less disables delay filtering in startRequest.
     */
    protected long delay;
    protected PermissionCallback callback;
    protected String[] permissions;

    public PermissionRequestBuilder setPermissions(String... permissions) {
        // The array is stored as given with no copy, so later changes to the caller's array are
        // seen.
        this.permissions = permissions;
        return this;
    }

    public PermissionRequestBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public PermissionRequestBuilder setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public PermissionRequestBuilder setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    private void doRequest(FragmentActivity activity) {
        PermissionGuideOverrideActivity.startRequest(activity,this);
    }

    /**
     * A null or empty permission array, or a null activity, is only logged; no callback fires.
     */
    public void request(FragmentActivity activity) {
        if (permissions == null || permissions.length <= 0) {
            SwitchableLogUtils.e(TAG, StringHelper.getText(""));
            return;
        }
        if (activity == null) {
            SwitchableLogUtils.e(TAG, StringHelper.getText(""));
            return;
        }
        SwitchableLogUtils.i(StringHelper.getText("") + Thread.currentThread().getName());
        // The fields are read when doRequest runs on the UI thread, not at this call.
        ThreadUtils.runOnUiThread(() -> doRequest(activity));
    }

}
