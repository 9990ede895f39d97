// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: splash "click-eye" (shrink to corner) listener.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {

    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
