package com.obraren.sceneadsdk.base;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * SDK 的应用上下文
 */
public class BaseApplicationProxy {

    public static Context getContext() {
        return SceneAdSdk.getApplication();
    }
}
