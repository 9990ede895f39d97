// Stand-in for the Meishu ad SDK (com.meishu.sdk): a loaded interstitial placeholder.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.loader.MsPlaceholder;

public class InterstitialAd {

    private final InterstitialAdListener listener;
    private InteractionListener interaction;

    InterstitialAd(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setInteractionListener(InteractionListener interaction) {
        this.interaction = interaction;
    }

    public void showAd(Activity activity) {
        boolean shown = MsPlaceholder.cover(activity, MsPlaceholder.adView(activity, listener::onAdExposure, () -> {
            if (interaction != null) {
                interaction.onAdClicked();
            }
        }, listener::onAdClosed));
        if (!shown) {
            listener.onAdRenderFail("no page to show on", -1);
        }
    }
}
