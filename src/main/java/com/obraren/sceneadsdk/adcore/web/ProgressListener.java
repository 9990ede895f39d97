package com.obraren.sceneadsdk.adcore.web;

/**
 * 网页加载进度监听
 */
public interface ProgressListener {

    void onComplete();

    void onProgress(int progress);

    void onReceivedTitle(String title);

    void onUrlLoading(String url);
}
