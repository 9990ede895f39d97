package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

/**
 * 原生（自渲染）广告的样式：广告视图及其各部分
 */
public interface INativeAdRender {

    View getClickView();

    void setDisplayMarquee(boolean displayMarquee);

    ImageView getIconIV();

    TextView getAdTitleTV();

    TextView getDesTV();

    ImageView getBannerIV();

    TextView getBtnTV();

    View getCloseBtn();

    ImageView getAdTagIV();

    ViewGroup getBannerContainer();

    int getAdContainerLayout();

    <T extends ViewGroup> T getAdContainer();

    void setEnableDownloadGuide(boolean enableDownloadGuide);

    /**
     * 把广告数据填进视图
     */
    void setNativeDate(NativeAd<?> nativeAd);

    Context getContext();

    void setWrapHeight(boolean wrapHeight);
}
