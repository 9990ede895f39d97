// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): whether a video was watched to the end.
package com.mbridge.msdk.out;

public class RewardInfo {

    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }

    /** No reward alert is ever shown by the placeholder. */
    public int getRewardAlertStatus() {
        return 0;
    }
}
