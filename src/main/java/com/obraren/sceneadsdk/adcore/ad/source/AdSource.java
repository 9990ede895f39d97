package com.obraren.sceneadsdk.adcore.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/**
 * 一个广告平台：初始化其SDK，并以平台类型与广告位配置对应
 */
public abstract class AdSource {

    private boolean ready;

    /**
     * 平台类型，与广告位配置中的平台名对应
     */
    public abstract String getSourceType();

    /**
     * 初始化平台SDK，完成后调用 {@link #initSucceed()}
     */
    public void init(Context context, SceneAdParams params) {
        initSucceed();
    }

    public void initSucceed() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return null;
    }
}
