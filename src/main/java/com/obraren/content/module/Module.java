package com.obraren.content.module;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容 SDK 各模块的实现，按接口取用
 */
public final class Module {

    private static final Map<Class<?>, Object> MODULES = new HashMap<>();

    static {
        MODULES.put(IBaiduModule.class, (IBaiduModule) SceneAdSdk::getApplication);
    }

    private Module() {
    }

    public static <T> T get(Class<T> type) {
        return type.cast(MODULES.get(type));
    }
}
