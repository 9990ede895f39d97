// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: full-screen ads shown over an activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Shows the placeholder ad in a dialog over the activity. With a video length, the "video"
 * completes after that many milliseconds; the close button ends the ad at any time.
 */
class StandInAdDialog {

    interface Callback {
        void onShow();

        void onClick();

        void onVideoComplete();

        void onClose(boolean videoCompleted);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean videoCompleted;

    void show(Activity activity, long videoMillis, Callback callback) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        StandInAdView view = new StandInAdView(activity, "Close");
        view.setOnShown(callback::onShow);
        view.setOnClickListener(v -> callback.onClick());
        view.getButton().setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            dialog.dismiss();
            callback.onClose(videoCompleted);
        });
        dialog.setCancelable(false);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        if (videoMillis > 0) {
            handler.postDelayed(() -> {
                videoCompleted = true;
                callback.onVideoComplete();
            }, videoMillis);
        }
    }
}
