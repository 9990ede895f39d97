package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.ad.source.SourceManager;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import unnamed.AdEventObserver;
import unnamed.AdLoaderCacheManager;
import unnamed.AdLoaderDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个广告位的一次请求：按广告位配置的顺序依次尝试各广告源，
 * 第一个加载成功的广告源用于展示，其回调转给业务回调。
 */
public class AdWorker {

    private static final String TAG = "SceneAdSdk_AdWorker";

    /** 展示时没有已加载的广告 */
    public static final int ERROR_NOT_LOADED = -1;

    private final Activity activity;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final Map<String, String> extraParams = new HashMap<>();
    private final List<AdLoader> loaders = new ArrayList<>();
    private IAdListener adListener;
    private int current = -1;
    private AdLoader succeedLoader;
    private boolean destroyed;

    public AdWorker(Activity activity, SceneAdRequest request) {
        this(activity, request, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener adListener) {
        this.activity = activity;
        this.request = request;
        this.params = params != null ? params : new AdWorkerParams();
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public void setExtraParams(String key, String value) {
        extraParams.put(key, value);
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public String getPosition() {
        return request != null ? request.getAdPositionId() : null;
    }

    public boolean isNormalMode() {
        return true;
    }

    public boolean isFillVAdPosIdCacheMode() {
        return false;
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return false;
    }

    public boolean isFillHighEcpmPoolMode() {
        return false;
    }

    /**
     * 有未展示的缓存广告时直接用它；否则取广告位配置，从第一个广告源开始加载
     */
    public void load() {
        if (destroyed) {
            return;
        }
        releaseLoaders();
        AdLoader cached = AdLoaderCacheManager.getInstance().takeLoader(getPosition());
        if (cached != null) {
            LoaderListener listener = new LoaderListener();
            listener.loader = cached;
            cached.rebind(this, request, listener);
            loaders.add(cached);
            current = 0;
            succeedLoader = cached;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            return;
        }
        LoaderConfigManager.getInstance().getPositionConfig(getPosition(), new LoaderConfigManager.ConfigCallback() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                startLoaders(config);
            }

            @Override
            public void onFail(String msg) {
                notifyFailed(msg);
            }
        });
    }

    private void startLoaders(PositionConfigBean config) {
        if (destroyed) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            if (!acceptConfigItem(item)) {
                continue;
            }
            LoaderListener listener = new LoaderListener();
            AdLoader loader = SourceManager.getInstance().createLoader(activity, item, listener, params, getPosition());
            if (loader == null) {
                LogUtils.logw(TAG, getPosition() + " no loader for " + item.getAdPlatform() + " type " + item.getAdType());
                continue;
            }
            listener.loader = loader;
            loader.bindWorker(this, request);
            loaders.add(loader);
        }
        if (loaders.isEmpty()) {
            notifyFailed("no loader for position " + getPosition());
            return;
        }
        loadAt(0);
    }

    /**
     * 是否尝试该广告源；子类可只取指定的广告源
     */
    protected boolean acceptConfigItem(PositionConfigBean.PositionConfigItem item) {
        return true;
    }

    private void loadAt(int index) {
        current = index;
        loaders.get(index).load();
    }

    /**
     * 当前广告源失败，换下一个；都失败时回调加载失败
     */
    public void onLoaderFailed(AdLoader loader) {
        if (destroyed || current < 0 || loaders.get(current) != loader) {
            return;
        }
        if (current + 1 < loaders.size()) {
            loadAt(current + 1);
        } else {
            notifyFailed(loader.getLastError());
        }
    }

    private void notifyFailed(String msg) {
        LogUtils.logw(TAG, getPosition() + " load failed: " + msg);
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
    }

    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        if (succeedLoader == null) {
            IAdListener listener = adListener;
            if (listener instanceof IAdListenerWithErrorInfo) {
                ((IAdListenerWithErrorInfo) listener).onAdShowFailed(new ErrorInfo(ERROR_NOT_LOADED, "no ad loaded"));
            } else if (listener != null) {
                listener.onAdShowFailed();
            }
            return;
        }
        succeedLoader.show(activity);
    }

    /**
     * 同组比价：组内其余广告源各与加载成功的广告源比 ecpm（服务端竞价的广告源由此得知竞价胜负）
     */
    private void compareGroup(AdLoader winner) {
        for (AdLoader other : loaders) {
            if (other != winner) {
                other.compareGroupAdLoaderEcpm(winner);
            }
        }
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    public AdInfo getAdInfo() {
        return succeedLoader != null ? succeedLoader.getAdInfo() : null;
    }

    /**
     * 释放；加载成功而未展示的广告留在缓存里给同一广告位之后的请求
     */
    public void destroy() {
        destroyed = true;
        if (succeedLoader != null && !succeedLoader.isHasTransferShow()) {
            AdLoaderCacheManager.getInstance().cacheLoader(getPosition(), succeedLoader);
            loaders.remove(succeedLoader);
        }
        releaseLoaders();
    }

    private void releaseLoaders() {
        for (AdLoader loader : loaders) {
            loader.destroy();
        }
        loaders.clear();
        current = -1;
        succeedLoader = null;
    }

    /**
     * 一个广告源的回调：加载成功记下该广告源，其余转给业务回调
     */
    private class LoaderListener implements IAdListenerWithErrorInfo, IAdListenerProxy {

        private AdLoader loader;

        @Override
        public IAdListener getSourceListener() {
            return adListener;
        }

        @Override
        public void onAdLoaded() {
            if (destroyed || loader == null || !loader.onLoadSucceed()) {
                return;
            }
            succeedLoader = loader;
            compareGroup(loader);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            if (loader != null) {
                onLoaderFailed(loader);
            }
        }

        @Override
        public void onAdShowed() {
            AdEventObserver observer = AdLoaderDispatcher.getInstance();
            observer.onLoaderReady(loader);
            observer.reportAll();
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (adListener instanceof IAdListenerWithErrorInfo) {
                ((IAdListenerWithErrorInfo) adListener).onAdShowFailed(errorInfo);
            } else if (adListener != null) {
                adListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }

        @Override
        public void onVideoFinish() {
            if (adListener != null) {
                adListener.onVideoFinish();
            }
        }

        @Override
        public void onRewardFinish() {
            if (adListener != null) {
                adListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (adListener != null) {
                adListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (adListener != null) {
                adListener.onStimulateSuccess();
            }
        }
    }
}
