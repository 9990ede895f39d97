package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

/**
 * 原生广告的大图区域：放入平台提供的高级视图（视频、模板），没有时收起
 */
public class AdvancedBannerRender {

    private final ViewGroup bannerContainer;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void render(NativeAd<?> nativeAd) {
        if (bannerContainer == null) {
            return;
        }
        bannerContainer.removeAllViews();
        View advancedView = nativeAd.getAdvancedView();
        if (advancedView == null) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        if (advancedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) advancedView.getParent()).removeView(advancedView);
        }
        bannerContainer.addView(advancedView);
        bannerContainer.setVisibility(View.VISIBLE);
    }
}
