package com.obraren.business.web.inter;

/**
 * 原生调用某个 tab 网页的 js 方法
 */
public interface JsCallback {

    /** 立即调用 */
    void onCall(String tabName, String methodName, Object... args);

    /** 等网页回到前台时再调用 */
    void onResumeCall(String tabName, String methodName, Object... args);
}
