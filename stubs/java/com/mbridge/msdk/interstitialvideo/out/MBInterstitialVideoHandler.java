// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): an interstitial video placeholder ad; the "video" ends at once.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MbPlaceholder;
import com.mbridge.msdk.out.RewardInfo;

public class MBInterstitialVideoHandler {

    private final MBridgeIds ids;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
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

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (listener == null) {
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
                RewardInfo info = new RewardInfo(complete[0]);
                listener.onAdCloseWithIVReward(ids, info);
                listener.onAdClose(ids, info);
            }
        });
        if (!shown) {
            listener.onShowFail(ids, "no activity");
        }
    }
}
