package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

import unnamed.HdAdListener;

/**
 * 一条已加载的互动广告：广告信息与其结果回调
 */
public class HdAdData {

    private final HdAdBean adBean;
    private final HdAdListener listener;

    public HdAdData(HdAdBean adBean, HdAdListener listener) {
        this.adBean = adBean;
        this.listener = listener;
    }
}
