package com.obraren.sceneadsdk.base.net;

/**
 * 请求结果回调
 */
public interface RequestListener<T> {

    void onSuccess(T data);

    void onFail(String msg);
}
