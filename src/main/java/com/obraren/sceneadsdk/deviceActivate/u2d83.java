package com.obraren.sceneadsdk.deviceActivate;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 设备激活的计数上报（类名与方法名是混淆名）：一个计数类型及其取值作为行为上报
 */
public final class u2d83 {

    private static final u2d83 INSTANCE = new u2d83();

    private u2d83() {
    }

    public static u2d83 Ꮉ() {
        return INSTANCE;
    }

    public void Ⱒ(int type, String value) {
        SceneAdSdk.triggerBehavior(type, value);
    }
}
