package com.obraren.sceneadsdk.csjcore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/**
 * 穿山甲广告平台
 */
public class CSJSource extends AdSource {

    public static final String SOURCE_TYPE = "CSJ";

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(params != null ? params.getCsjAppId() : null)
                .build());
        if (TTAdSdk.isInitSuccess()) {
            initSucceed();
        }
    }
}
