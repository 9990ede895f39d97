/*
 * Forwards each HdAdListener event to a wrapped listener. A null delegate turns every event into a
 * no-op.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

public class DelegatingHdAdListener implements HdAdListener {

    /**
     * May be null, and each of the four callbacks checks it before forwarding.
     */
    private final HdAdListener delegate;

    public DelegatingHdAdListener(HdAdListener listener) {
        delegate = listener;
    }

    @Override
    public void onAdClick() {
        if (delegate != null) {
            delegate.onAdClick();
        }
    }

    @Override
    public void onClose() {
        if (delegate != null) {
            delegate.onClose();
        }
    }

    @Override
    public void onFail(String reason) {
        if (delegate != null) {
            delegate.onFail(reason);
        }
    }

    @Override
    public void onAdLoaded(HdAdData adData) {
        if (delegate != null) {
            delegate.onAdLoaded(adData);
        }
    }
}
