package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 横幅用的原生样式：默认样式的标题、描述与按钮，高度随内容
 */
public class BannerFeedRender extends DefaultFeedRender {

    public BannerFeedRender(Context context, ViewGroup parent) {
        super(context, parent);
        setWrapHeight(true);
    }
}
