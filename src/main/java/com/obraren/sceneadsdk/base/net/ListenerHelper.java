package com.obraren.sceneadsdk.base.net;

/**
 * 回调为空时不通知
 */
public final class ListenerHelper {

    private ListenerHelper() {
    }

    public static <T> void notifySuccess(RequestListener<T> listener, T data) {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

    public static void notifyFail(RequestListener<?> listener, String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
