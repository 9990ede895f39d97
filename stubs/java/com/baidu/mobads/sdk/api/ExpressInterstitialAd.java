// Stand-in for the Baidu ad SDK (com.baidu.mobads): a full-screen placeholder ad (interstitial or full-screen video; the "video" ends at once).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.text.TextUtils;

public class ExpressInterstitialAd {

    /** Error codes: no place id, shown without a load, no page to show on. */
    public static final int ERROR_NO_PLACE = 1;
    public static final int ERROR_NOT_READY = 2;
    public static final int ERROR_NO_PAGE = 3;

    private final String placeId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(android.content.Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        BdPlaceholder.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placeId)) {
                listener.onAdFailed(ERROR_NO_PLACE, "no ad place id");
                return;
            }
            ready = true;
            listener.onADLoaded();
        });
    }

    public void show(Activity activity) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onAdFailed(ERROR_NOT_READY, "not loaded");
            return;
        }
        ready = false;
        boolean shown = BdPlaceholder.cover(activity, BdPlaceholder.adView(activity, () -> {
            listener.onADExposed();
            BdPlaceholder.post(listener::onVideoComplete);
        }, listener::onAdClick, listener::onAdClose));
        if (!shown) {
            listener.onAdFailed(ERROR_NO_PAGE, "no page to show on");
        }
    }

    public void destroy() {
        ready = false;
    }
}
