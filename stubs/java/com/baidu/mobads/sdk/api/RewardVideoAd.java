// Stand-in for the Baidu ad SDK (com.baidu.mobads): a reward video placeholder ad; the "video" ends at once and earns the reward.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd {

    public interface RewardVideoAdListener extends ExpressInterstitialListener {
        void onRewardVerify(boolean verified);
    }

    private final ExpressInterstitialAd ad;
    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.ad = new ExpressInterstitialAd(context, placeId);
        ad.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                listener.onADLoaded();
            }

            @Override
            public void onAdFailed(int code, String reason) {
                listener.onAdFailed(code, reason);
            }

            @Override
            public void onADExposed() {
                listener.onADExposed();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
                listener.onRewardVerify(true);
            }
        });
    }

    public void load() {
        ad.load();
    }

    public void show(Activity activity) {
        ad.show(activity);
    }
}
