// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): a reward video placeholder ad won by a bid.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler {

    private final MBRewardVideoHandler handler;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBRewardVideoHandler(context, placementId, unitId);
    }

    public void playVideoMute(int muteMode) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        handler.setRewardVideoListener(listener);
    }

    public void loadFromBid(String token) {
        handler.load();
    }

    public void showFromBid(String userId, String extra) {
        handler.show(userId, extra);
    }
}
