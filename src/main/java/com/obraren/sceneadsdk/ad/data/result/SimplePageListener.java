package com.obraren.sceneadsdk.ad.data.result;

import com.kwad.sdk.api.KsContentPage;

/**
 * 快手内容页的页面回调，空实现，按需覆写
 */
public class SimplePageListener implements KsContentPage.PageListener {

    @Override
    public void onPageEnter(KsContentPage.ContentItem contentItem) {
    }
}
