/*
 * Web module service contract: an app module service that hands out a Runnable built from a
 * lifecycle owner and a JsCallback.
 */
package com.obraren.business.service.web;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.business.service.IAppModuleService;
import com.obraren.business.web.inter.JsCallback;

public interface IWebService extends IAppModuleService {


    /**
     * 获取 Web 内部观察调用的 Js Runnable
     */
    Runnable getWebObserveRunnable(@NonNull LifecycleOwner owner, JsCallback jsCallback);

}
