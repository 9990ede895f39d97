// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): a reward video placeholder ad; the "video" ends at once.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler {

    private final MBridgeIds ids;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
        this.unitId = unitId;
    }

    /** The placeholder makes no sound either way. */
    public void playVideoMute(int muteMode) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        MbPlaceholder.post(() -> {
            if (listener == null) {
                return;
            }
            String error = MbPlaceholder.checkIds(null, unitId);
            if (error != null) {
                listener.onVideoLoadFail(ids, error);
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public void show(String userId, String extra) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onShowFail(ids, "not loaded");
            return;
        }
        ready = false;
        boolean[] complete = new boolean[1];
        boolean shown = MbPlaceholder.playVideo(new MbPlaceholder.VideoEvents() {
            @Override
            public void onShow() {
                listener.onAdShow(ids);
            }

            @Override
            public void onClick() {
                listener.onVideoAdClicked(ids);
            }

            @Override
            public void onComplete() {
                complete[0] = true;
                listener.onVideoComplete(ids);
            }

            @Override
            public void onClose() {
                listener.onAdClose(ids, new RewardInfo(complete[0]));
            }
        });
        if (!shown) {
            listener.onShowFail(ids, "no activity");
        }
    }
}
