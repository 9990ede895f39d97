package com.obraren.sceneadsdk.base.services.function;

/**
 * 友盟唤醒功能：实现由友盟功能模块提供
 */
public interface FunctionUm {

    void setWakeupListener(FunctionWakeup.Listener listener);

    void registerWakeupListener();

    void wakeup(boolean enable);

    /**
     * 没有友盟功能模块时的实现：不唤醒
     */
    class SimpleFunctionUmImpl implements FunctionUm {

        @Override
        public void setWakeupListener(FunctionWakeup.Listener listener) {
        }

        @Override
        public void registerWakeupListener() {
        }

        @Override
        public void wakeup(boolean enable) {
        }
    }
}
