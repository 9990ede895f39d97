// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: a reward video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * The placeholder reward video: a dialog whose "video" completes after {@link #VIDEO_MILLIS}
 * and then verifies the reward; closing it earlier skips the video without reward.
 */
public class TTRewardVideoAd extends StandInVideoAd<TTRewardVideoAd.RewardAdInteractionListener> {

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        showVideo(activity);
    }

    @Override
    void onVideoCompleted(RewardAdInteractionListener listener) {
        super.onVideoCompleted(listener);
        listener.onRewardVerify(true, 1, "", 0, "");
    }

    public interface RewardAdInteractionListener extends StandInVideoAd.VideoListener {
        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }
}
