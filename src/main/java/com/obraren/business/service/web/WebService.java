package com.obraren.business.service.web;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.business.web.inter.JsCallback;
import com.obraren.tool.core.bus.LiveDataBus;

/**
 * 网页模块的服务：原生要调用某个 tab 网页的 js 时经 {@link #callJs} 发出，
 * 网页在 {@link #getWebObserveRunnable} 的观察里收到并调用
 */
public class WebService implements IWebService {

    private static final String KEY_JS_CALL = WebService.class.getName();

    @Override
    public void init(Application application) {
    }

    /**
     * @param onResume true 时等网页回到前台再调用
     */
    public static void callJs(String tabName, boolean onResume, String methodName, Object... args) {
        LiveDataBus.post(KEY_JS_CALL, JsCall.class, new JsCall(tabName, onResume, methodName, args));
    }

    @Override
    public Runnable getWebObserveRunnable(@NonNull LifecycleOwner owner, JsCallback jsCallback) {
        return () -> LiveDataBus.observe(KEY_JS_CALL, owner, JsCall.class, call -> {
            if (call.onResume) {
                jsCallback.onResumeCall(call.tabName, call.methodName, call.args);
            } else {
                jsCallback.onCall(call.tabName, call.methodName, call.args);
            }
        });
    }

    private static class JsCall {
        final String tabName;
        final boolean onResume;
        final String methodName;
        final Object[] args;

        JsCall(String tabName, boolean onResume, String methodName, Object[] args) {
            this.tabName = tabName;
            this.onResume = onResume;
            this.methodName = methodName;
            this.args = args;
        }
    }
}
