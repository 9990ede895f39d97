// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): answers every load with one placeholder ad.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    /** Error code when the request names no ad position. */
    public static final int ERROR_NO_SCENE = 40003;

    KsLoadManager() {
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    /** Reports the error and returns true when the request has no position. */
    private static boolean noScene(KsScene scene, ErrorSink sink) {
        if (scene != null) {
            return false;
        }
        KsPlaceholder.post(() -> sink.onError(ERROR_NO_SCENE, "no ad position"));
        return true;
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (!noScene(scene, listener::onError)) {
            KsPlaceholder.post(() -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd())));
        }
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        if (!noScene(scene, listener::onError)) {
            KsPlaceholder.post(() -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!noScene(scene, listener::onError)) {
            KsPlaceholder.post(() -> {
                listener.onRequestResult(1);
                listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
            });
        }
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!noScene(scene, listener::onError)) {
            KsPlaceholder.post(() -> {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            });
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!noScene(scene, listener::onError)) {
            KsPlaceholder.post(() -> {
                listener.onRequestResult(1);
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
            });
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!noScene(scene, listener::onError)) {
            KsPlaceholder.post(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            });
        }
    }

    /** The short-video content page of the position; null when the request names no position. */
    public KsContentPage loadContentPage(KsScene scene) {
        return scene == null ? null : new KsContentPage();
    }
}
