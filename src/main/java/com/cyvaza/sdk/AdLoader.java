package com.cyvaza.sdk;

import android.app.Activity;

import com.cyvaza.opensdk.AdResult;
import com.cyvaza.opensdk.GameConfig;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * 游戏请求的激励广告：经应用的广告位（广告类型即广告位）加载、展示，结果回给游戏
 */
public class AdLoader {

    private final Activity activity;
    private final H5GameService service;
    private final int adType;
    private final String server;
    private AdWorker adWorker;
    private boolean rewarded;

    public AdLoader(Activity activity, H5GameService service, GameConfig gameConfig, int adType, String server) {
        this.activity = activity;
        this.service = service;
        this.adType = adType;
        this.server = server;
    }

    public void load() {
        adWorker = new AdWorker(activity, new SceneAdRequest(String.valueOf(adType)), null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (ContextUtils.isDestroyed(activity)) {
                    finish(false);
                    return;
                }
                adWorker.show(activity);
            }

            @Override
            public void onAdFailed(String msg) {
                finish(false);
            }

            @Override
            public void onAdShowFailed() {
                finish(false);
            }

            @Override
            public void onRewardFinish() {
                rewarded = true;
            }

            @Override
            public void onAdClosed() {
                finish(rewarded);
            }
        });
        adWorker.load();
    }

    private void finish(boolean success) {
        service.sendResult(server, new AdResult().setSuccess(success));
        adWorker.destroy();
    }
}
