package com.obraren.business.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.obraren.business.web.adView.VideoAdSupport;
import com.starbaba.web.handle.JsBridgeBean;
import com.starbaba.web.handle.WebHandler;

import org.json.JSONObject;

import unnamed.JsBridgeHandler;
import wendu.dsbridge.CompletionHandler;

/**
 * 业务网页的 Java 接口对象：网页通过它加载、展示激励视频广告，其余调用交给 WebHandler
 */
public class BaseWebInterface {

    private static final WebHandler[] WEB_HANDLERS = {new JsBridgeHandler()};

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

    /**
     * 网页的调用（json：名称与参数）在主线程交给第一个处理它的 WebHandler，是否处理了经 handler 回给网页
     */
    @JavascriptInterface
    public void handle(Object json, CompletionHandler handler) {
        JsBridgeBean bean = JSON.parseObject(String.valueOf(json), JsBridgeBean.class);
        mainHandler.post(() -> {
            boolean handled = false;
            for (WebHandler webHandler : WEB_HANDLERS) {
                if (webView != null && bean != null && webHandler.handle(webView.getContext(), bean)) {
                    handled = true;
                    break;
                }
            }
            handler.complete(handled);
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        videoAdSupport.destroy();
        webView = null;
    }
}
