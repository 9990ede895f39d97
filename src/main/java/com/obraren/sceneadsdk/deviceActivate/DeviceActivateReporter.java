package com.obraren.sceneadsdk.deviceActivate;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 设备激活的计数上报：一个计数类型及其取值作为行为上报
 */
public final class DeviceActivateReporter {

    private static final DeviceActivateReporter INSTANCE = new DeviceActivateReporter();

    private DeviceActivateReporter() {
    }

    public static DeviceActivateReporter getInstance() {
        return INSTANCE;
    }

    public void report(int type, String value) {
        SceneAdSdk.triggerBehavior(type, value);
    }
}
