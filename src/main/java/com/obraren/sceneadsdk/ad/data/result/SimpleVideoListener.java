package com.obraren.sceneadsdk.ad.data.result;

import com.kwad.sdk.api.KsContentPage;

/**
 * 快手内容页的视频回调，空实现，按需覆写
 */
public class SimpleVideoListener implements KsContentPage.VideoListener {

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
    }
}
