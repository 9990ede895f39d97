// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): an interstitial video placeholder ad; the "video" ends at once.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.out.MbVideoHandler;
import com.mbridge.msdk.out.RewardInfo;

public class MBInterstitialVideoHandler extends MbVideoHandler<InterstitialVideoListener> {

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (listener == null) {
            return;
        }
        play();
    }

    @Override
    protected void onClosed(RewardInfo info) {
        listener.onAdCloseWithIVReward(ids, info);
        super.onClosed(info);
    }
}
