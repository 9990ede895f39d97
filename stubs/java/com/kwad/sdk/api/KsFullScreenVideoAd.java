// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a full-screen video placeholder ad; the "video" ends at once.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;
    private int bidEcpm;

    KsFullScreenVideoAd() {
    }

    /** An ad plays once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        KsPlaceholder.cover(activity, KsPlaceholder.adView(activity, () -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                KsPlaceholder.post(listener::onVideoPlayEnd);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onPageDismiss();
            }
        }));
    }

    /** The placeholder carries no price of its own: the bid price once set, else 0 (cents). */
    public int getECPM() {
        return bidEcpm;
    }

    public void setBidEcpm(int ecpm) {
        this.bidEcpm = ecpm;
    }
}
