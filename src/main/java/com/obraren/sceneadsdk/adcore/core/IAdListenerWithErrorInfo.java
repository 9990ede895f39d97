package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

/**
 * 带展示失败原因的广告回调
 */
public interface IAdListenerWithErrorInfo extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);
}
