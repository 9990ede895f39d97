// Stand-in for Umeng's push ad API (com.umeng.message.api.UPushAdApi, missing from the served push 6.0.1), used by Umeng union ads.
package com.umeng.message.api;

import android.app.Activity;

public interface UPushAdApi {

    enum AdType {
        INTERSTITIAL, NATIVE_BANNER, FEED
    }

    interface AdLoadListener<T> {
        void onSuccess(AdType type, T ad);

        void onFailure(AdType type, String message);
    }

    interface AdCloseListener {
        void onClosed(AdType type);
    }

    /** Show events of full-screen ads. */
    abstract class AdCallback {
        public abstract void onShow(AdType type);

        public abstract void onClicked(AdType type);

        public void onFailure(AdType type, String message) {
        }
    }

    /** A loaded full-screen ad. */
    interface AdDisplay {
        void show(Activity activity);

        void setAdCloseListener(AdCloseListener listener);

        void destroy();
    }

    void loadInterstitialAd(Activity activity, AdLoadListener<AdDisplay> listener);
}
