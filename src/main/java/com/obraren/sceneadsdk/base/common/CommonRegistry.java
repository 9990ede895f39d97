package com.obraren.sceneadsdk.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件订阅登记（EventBus 的 @Subscribe 方法）
 */
public final class CommonRegistry {

    private CommonRegistry() {
    }

    public static void register(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
