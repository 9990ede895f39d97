// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a reward video placeholder ad; the "video" ends at once and earns the reward.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playTime);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    private RewardAdInteractionListener listener;
    private boolean shown;
    private int bidEcpm;

    KsRewardVideoAd() {
    }

    /** An ad plays once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        KsPlaceholder.cover(activity, KsPlaceholder.adView(activity, () -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                KsPlaceholder.post(() -> {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                });
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onPageDismiss();
            }
        }));
    }

    /** The placeholder carries no price of its own: the bid price once set, else 0 (cents). */
    public int getECPM() {
        return bidEcpm;
    }

    public void setBidEcpm(int ecpm) {
        this.bidEcpm = ecpm;
    }
}
