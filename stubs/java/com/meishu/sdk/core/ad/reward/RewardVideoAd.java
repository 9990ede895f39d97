// Stand-in for the Meishu ad SDK (com.meishu.sdk): a loaded reward video placeholder; the "video" ends at once and earns the reward.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.loader.MsPlaceholder;

public class RewardVideoAd {

    private final Context context;
    private final RewardVideoAdListener listener;
    private InteractionListener interaction;

    RewardVideoAd(Context context, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setInteractionListener(InteractionListener interaction) {
        this.interaction = interaction;
    }

    /** Shows on the page the ad was loaded with. */
    public void showAd() {
        boolean shown = MsPlaceholder.cover(context, MsPlaceholder.adView(context, () -> {
            listener.onAdExposure();
            MsPlaceholder.post(listener::onReward);
        }, () -> {
            if (interaction != null) {
                interaction.onAdClicked();
            }
        }, listener::onAdClosed));
        if (!shown) {
            listener.onAdRenderFail("no page to show on", -1);
        }
    }
}
