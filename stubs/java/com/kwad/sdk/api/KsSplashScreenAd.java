// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a splash placeholder ad; its "×" skips it.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onAdShowEnd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();

        void onSkippedAd();
    }

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return KsPlaceholder.adView(context, listener::onAdShowStart, listener::onAdClicked, listener::onSkippedAd);
    }

    /** The placeholder carries no price of its own (cents). */
    public int getECPM() {
        return 0;
    }
}
