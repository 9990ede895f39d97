// Stand-in for the Umeng union ad SDK (com.umeng.union): answers every load with one placeholder ad, sends nothing.
package com.umeng.union;

import android.app.Activity;

import com.umeng.message.api.UPushAdApi;

public class UMUnionSdk {

    private static UPushAdApi.AdCallback adCallback;

    private static final UPushAdApi API = (activity, listener) ->
            UMPlaceholder.post(() -> listener.onSuccess(UPushAdApi.AdType.INTERSTITIAL, new Display()));

    public static UPushAdApi getApi() {
        return API;
    }

    /** Receives the show and click events of full-screen ads. */
    public static void setAdCallback(UPushAdApi.AdCallback callback) {
        adCallback = callback;
    }

    public static void loadNativeBannerAd(UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        UMPlaceholder.post(() -> listener.onSuccess(UPushAdApi.AdType.NATIVE_BANNER, new UMNativeAD()));
    }

    public static void loadFeedAd(UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        UMPlaceholder.post(() -> listener.onSuccess(UPushAdApi.AdType.FEED, new UMNativeAD()));
    }

    private static final class Display implements UPushAdApi.AdDisplay {

        private UPushAdApi.AdCloseListener closeListener;
        private boolean destroyed;

        @Override
        public void show(Activity activity) {
            UPushAdApi.AdCallback callback = adCallback;
            UPushAdApi.AdType type = UPushAdApi.AdType.INTERSTITIAL;
            if (destroyed || !UMPlaceholder.cover(activity, () -> {
                if (callback != null) {
                    callback.onShow(type);
                }
            }, () -> {
                if (callback != null) {
                    callback.onClicked(type);
                }
            }, () -> {
                if (closeListener != null) {
                    closeListener.onClosed(type);
                }
            })) {
                if (callback != null) {
                    callback.onFailure(type, "no page to show on");
                }
            }
        }

        @Override
        public void setAdCloseListener(UPushAdApi.AdCloseListener listener) {
            this.closeListener = listener;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
