package com.obraren.sceneadsdk.baiducore.adloaders;

import android.content.Context;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 百度各类广告的加载器共用的部分：把百度广告（全屏类、视图类）的事件转给广告监听
 */
public abstract class BaiduBaseLoader extends AdLoader {

    protected BaiduBaseLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                              IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, adListener, params, sceneAdId);
    }

    /**
     * 百度广告的事件；全屏类广告加载成功之前的失败算加载失败，之后的算展示失败
     */
    protected class BaiduAdListener implements ExpressInterstitialListener, AdViewListener {
        private boolean loaded;

        @Override
        public void onADLoaded() {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void onAdReady(AdView view) {
            onADLoaded();
        }

        @Override
        public void onAdFailed(int code, String reason) {
            if (!loaded) {
                loadNext();
                loadFailStat(code + ":" + reason);
            } else {
                showFailStat(code + ":" + reason);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            }
        }

        @Override
        public void onAdFailed(String reason) {
            loadNext();
            loadFailStat(reason);
        }

        @Override
        public void onADExposed() {
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }

        @Override
        public void onAdShow() {
            onADExposed();
        }

        @Override
        public void onAdClick() {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClose() {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }

        @Override
        public void onVideoComplete() {
            if (adListener != null) {
                adListener.onVideoFinish();
            }
        }
    }
}
