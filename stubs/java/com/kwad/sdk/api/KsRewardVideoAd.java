// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a reward video placeholder ad; the "video" ends at once and earns the reward.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsVideoAd<KsRewardVideoAd.RewardAdInteractionListener> {

    public interface RewardAdInteractionListener extends KsVideoAd.VideoListener {
        void onVideoSkipToEnd(long playTime);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        play(activity);
    }

    @Override
    void onVideoEnd(RewardAdInteractionListener listener) {
        super.onVideoEnd(listener);
        listener.onRewardVerify();
    }
}
