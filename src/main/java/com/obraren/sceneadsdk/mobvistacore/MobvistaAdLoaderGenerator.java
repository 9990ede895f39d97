package com.obraren.sceneadsdk.mobvistacore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import unnamed.BannerAd;
import unnamed.MBridgeFeedAdLoader;
import unnamed.MbInterstitialAdLoader;
import unnamed.MintegralInterstitialVideoAd;
import unnamed.MintegralRewardVideoAd;

/**
 * 按广告类型创建 Mintegral 的加载器
 */
public class MobvistaAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        if (!(adSource instanceof mobvistaSource) || item == null) {
            return null;
        }
        switch (item.getAdType()) {
            case 2:
                return new MbInterstitialAdLoader(context, adSource, item, listener, params, sceneAdId);
            case 3:
                return new BannerAd(context, adSource, item, listener, params, sceneAdId);
            case 6:
                return new MintegralRewardVideoAd(context, adSource, item, listener, params, sceneAdId);
            case 7:
                return new MBridgeFeedAdLoader(context, adSource, item, listener, params, sceneAdId);
            case 9:
                return new MintegralInterstitialVideoAd(context, adSource, item, listener, params, sceneAdId);
            default:
                return null;
        }
    }
}
