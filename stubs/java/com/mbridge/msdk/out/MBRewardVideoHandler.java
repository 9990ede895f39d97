// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): a reward video placeholder ad; the "video" ends at once.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends MbVideoHandler<RewardVideoListener> {

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    /** The placeholder makes no sound either way. */
    public void playVideoMute(int muteMode) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void show(String userId, String extra) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onShowFail(ids, "not loaded");
            return;
        }
        play();
    }
}
