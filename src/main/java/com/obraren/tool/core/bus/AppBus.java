package com.obraren.tool.core.bus;

/**
 * 应用状态事件（整数代码）的总线，走 LiveDataBus 的通道
 */
public class AppBus {

    private AppBus() {
    }

    public static void post(String key, int code) {
        LiveDataBus.post(key, Integer.class, code);
    }
}
