package com.obraren.business.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obraren.business.web.adView.VideoAdSupport;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 业务网页的 Java 接口对象：网页通过它加载、展示激励视频广告
 */
public class BaseWebInterface {

    private WebView webView;
    private final VideoAdSupport videoAdSupport = new VideoAdSupport();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseWebInterface(WebView webView) {
        this.webView = webView;
    }

    /**
     * 加载广告，广告的各个状态经 handler 回给网页
     */
    @JavascriptInterface
    public void loadAd(Object json, CompletionHandler handler) {
        mainHandler.post(() -> {
            try {
                videoAdSupport.loadAd(new JSONObject(String.valueOf(json)), handler, webView);
            } catch (Exception e) {
                handler.complete(String.valueOf(e));
            }
        });
    }

    /**
     * 展示已加载好的广告
     */
    @JavascriptInterface
    public Object showAd(Object json) throws Exception {
        videoAdSupport.showIfLoaded(new JSONObject(String.valueOf(json)));
        return null;
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        videoAdSupport.destroy();
        webView = null;
    }
}
