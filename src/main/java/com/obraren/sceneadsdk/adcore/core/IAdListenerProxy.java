package com.obraren.sceneadsdk.adcore.core;

/**
 * 代理回调，可取回被代理的业务回调
 */
public interface IAdListenerProxy {

    IAdListener getSourceListener();
}
