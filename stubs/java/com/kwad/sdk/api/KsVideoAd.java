// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): what its full-screen and reward video placeholder ads share; the "video" ends at once.
package com.kwad.sdk.api;

import android.app.Activity;

abstract class KsVideoAd<L extends KsVideoAd.VideoListener> {

    /** The events that the full-screen and reward video listeners share. */
    public interface VideoListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    L listener;
    private boolean shown;
    private int bidEcpm;

    /** An ad plays once. */
    public boolean isAdEnable() {
        return !shown;
    }

    void play(Activity activity) {
        shown = true;
        KsPlaceholder.cover(activity, KsPlaceholder.adView(activity, () -> {
            if (listener != null) {
                L started = listener;
                started.onVideoPlayStart();
                KsPlaceholder.post(() -> onVideoEnd(started));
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

    /** The "video" reached its end. */
    void onVideoEnd(L listener) {
        listener.onVideoPlayEnd();
    }

    /** The placeholder carries no price of its own: the bid price once set, else 0 (cents). */
    public int getECPM() {
        return bidEcpm;
    }

    public void setBidEcpm(int ecpm) {
        this.bidEcpm = ecpm;
    }
}
