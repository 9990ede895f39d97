// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): keeps the page that full-screen placeholder ads cover.
package com.mbridge.msdk;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MBridgeSDK {

    private WeakReference<Activity> dialogActivity = new WeakReference<>(null);

    public void updateDialogWeakActivity(WeakReference<Activity> activity) {
        this.dialogActivity = activity != null ? activity : new WeakReference<>(null);
    }

    /** The page full-screen ads are shown on; null when none was given. */
    public Activity getDialogActivity() {
        return dialogActivity.get();
    }
}
