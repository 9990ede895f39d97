package com.obraren.sceneadsdk.csjcore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import unnamed.FullScreenVideoAdWorker;
import unnamed.SplashAdLoader;
import unnamed.TTBannerAdWorker;
import unnamed.TouTiaoRewardVideoWorker;
import unnamed.TtFeedAdWorker;
import unnamed.TtInteractionAdWorker;

/**
 * 按广告类型创建穿山甲的加载器
 */
public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        if (adSource == null || !CSJSource.SOURCE_TYPE.equalsIgnoreCase(adSource.getSourceType()) || item == null) {
            return null;
        }
        switch (item.getAdType()) {
            case 1:
                return new SplashAdLoader(context, adSource, item, listener, params, sceneAdId);
            case 2:
                return new TtInteractionAdWorker(context, adSource, item, listener, params, sceneAdId);
            case 3:
                return new TTBannerAdWorker(context, adSource, item, listener, params, sceneAdId);
            case 6:
                return new TouTiaoRewardVideoWorker(context, adSource, item, listener, params, sceneAdId);
            case 7:
                return new TtFeedAdWorker(context, adSource, item, listener, params, sceneAdId);
            case 9:
                return new FullScreenVideoAdWorker(context, adSource, item, listener, params, sceneAdId);
            default:
                return null;
        }
    }
}
