package com.cyvaza.sdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 游戏网页的 Java 接口对象（gameBridge_core）：把游戏的请求转给 {@link H5GameService}，在主线程执行
 */
public class JsBridge {

    private final Activity activity;
    private final H5GameService service;

    public JsBridge(Activity activity, H5GameService service) {
        this.activity = activity;
        this.service = service;
    }

    private void onUi(Runnable runnable) {
        activity.runOnUiThread(() -> {
            if (!service.destroyed) {
                runnable.run();
            }
        });
    }

    @JavascriptInterface
    public void submitUserData(String userGameData) {
        onUi(() -> service.submitUserData(userGameData));
    }

    @JavascriptInterface
    public void fetchUserGameData(String server) {
        onUi(() -> service.fetchUserGameData(server));
    }

    @JavascriptInterface
    public void fetchRanking(String server) {
        onUi(() -> service.fetchRanking(server));
    }

    @JavascriptInterface
    public void submitAchievement(String server, long score, boolean update) {
        onUi(() -> service.submitAchievement(server, score, update));
    }

    @JavascriptInterface
    public void queryFlag(String server, int adType) {
        onUi(() -> service.queryFlag(server, adType));
    }

    @JavascriptInterface
    public void showAd(String server, int adType) {
        onUi(() -> service.showAd(server, adType));
    }

    @JavascriptInterface
    public void showBanner(String server, String bannerParams) {
        onUi(() -> service.showBanner(server, JsonUtils.fromJson(bannerParams, BannerParams.class)));
    }

    @JavascriptInterface
    public void hideBanner() {
        onUi(service::hideBanner);
    }

    @JavascriptInterface
    public void onGameStarted(String server) {
        onUi(() -> service.onGameStarted(server));
    }

    @JavascriptInterface
    public void reportGamePlay(String eventName, int duration, String gameId) {
        onUi(() -> service.reportGamePlay(eventName, duration, gameId));
    }

    @JavascriptInterface
    public void logout() {
        onUi(service::logout);
    }

    @JavascriptInterface
    public void refresh() {
        onUi(service::refresh);
    }

    @JavascriptInterface
    public void exit() {
        onUi(() -> service.confirmExit(true));
    }
}
