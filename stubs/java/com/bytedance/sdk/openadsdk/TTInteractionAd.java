// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: an interstitial ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * The placeholder interstitial: a dialog over the activity, dismissed with "Close".
 */
public class TTInteractionAd {

    private AdInteractionListener listener;

    TTInteractionAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        new StandInAdDialog().show(activity, 0, new StandInAdDialog.Callback() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onClose(boolean videoCompleted) {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismiss();

        void onAdShow();
    }
}
