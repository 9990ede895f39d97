/*
 * Implements the HdAdListener callbacks as no-ops, for callers that need a listener but ignore its
 * events.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

public class EmptyAdListener implements HdAdListener {
    @Override
    public void onAdClick() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFail(String nothing) {
    }

    @Override
    public void onAdLoaded(HdAdData data) {
    }
}
