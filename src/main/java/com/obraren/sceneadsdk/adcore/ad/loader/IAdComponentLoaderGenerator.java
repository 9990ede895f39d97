package com.obraren.sceneadsdk.adcore.ad.loader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 一个广告平台的加载器生成器：按广告类型创建该平台的加载器，不支持时返回 null
 */
public interface IAdComponentLoaderGenerator {

    AdLoader createLoader(Context context,
                          AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener listener,
                          AdWorkerParams adWorkerParams,
                          String sceneAdId);
}
