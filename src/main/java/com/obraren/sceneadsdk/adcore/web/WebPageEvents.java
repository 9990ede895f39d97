package com.obraren.sceneadsdk.adcore.web;

/**
 * 承载网页的界面转给网页的生命周期与返回键事件
 */
public interface WebPageEvents {

    boolean onBackPress();

    void onPause();

    void onResume();
}
