package com.obraren.sceneadsdk.csjcore;

import android.view.View;

import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;

import unnamed.SplashClickEyeAnimator;

/**
 * 穿山甲开屏工具
 */
public final class TTSplashUtil {

    private TTSplashUtil() {
    }

    public static void removeFromParent(View view) {
        ViewUtils.removeParent(view);
    }

    /**
     * 当前开屏是否支持点睛（由平台回调告知）
     */
    public static boolean isSupportSplashClickEye() {
        return SplashClickEyeAnimator.getInstance().isInteractive();
    }
}
