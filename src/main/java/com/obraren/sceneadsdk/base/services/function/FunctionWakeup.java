package com.obraren.sceneadsdk.base.services.function;

/**
 * 唤醒（拉活）功能
 */
public interface FunctionWakeup {

    /**
     * 唤醒回调
     */
    interface Listener {

        void onWakeup();

        void wakeupOther();
    }
}
