package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 快手短视频内容页的回调：内容页加载后交给业务展示
 */
public interface KuaiShouShortVideoListener extends IAdListener {

    void onContentLoaded(KsContentPageProxy contentPageProxy);
}
