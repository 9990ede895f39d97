package com.obraren.sceneadsdk.privacyAgreement;

/**
 * 隐私协议确认结果回调
 */
public interface PrivacyStateCallback {

    // 未知
    int STATUS_UNKNOWN = 0;

    // 同意
    int STATUS_AGREED = 1;

    // 不同意
    int STATUS_DISAGREED = 2;

    /**
     * 状态改变回调
     * @param status 见状态常量
     */
    void onStatusChanged(int status);

    /**
     * 用户同意了隐私协议
     */
    void onAgreed();
}
