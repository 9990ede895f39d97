package com.obraren.sceneadsdk.adcore.web;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchHelper;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.base.common.WebHost;

/**
 * 网页默认的 Java 接口对象：网页通过它操作宿主界面
 */
public class SceneSdkBaseWebInterface {

    private Context context;
    private WebView webView;
    private WebHost host;
    private final String uniqueFlag;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SceneSdkBaseWebInterface(Context context, WebView webView, WebHost host) {
        this.context = context;
        this.webView = webView;
        this.host = host;
        this.uniqueFlag = String.valueOf(System.identityHashCode(this));
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    /**
     * 在主线程让宿主界面执行网页要的操作；网页得到的返回值为 null
     */
    private Object onHost(HostCall call) {
        mainHandler.post(() -> {
            if (host != null) {
                call.run(host);
            }
        });
        return null;
    }

    private static boolean flag(Object enable) {
        return Boolean.parseBoolean(String.valueOf(enable));
    }

    @JavascriptInterface
    public Object getUniqueFlag(Object arg) {
        return uniqueFlag;
    }

    @JavascriptInterface
    public Object close(Object arg) {
        return onHost(WebHost::close);
    }

    @JavascriptInterface
    public Object reload(Object arg) {
        return onHost(WebHost::reload);
    }

    @JavascriptInterface
    public Object showLoadingPage(Object arg) {
        return onHost(WebHost::showLoadingPage);
    }

    @JavascriptInterface
    public Object hideLoadingPage(Object arg) {
        return onHost(WebHost::hideLoadingPage);
    }

    @JavascriptInterface
    public Object enableOnBackPressed(Object enable) {
        return onHost(h -> h.enableOnBackPressed(flag(enable)));
    }

    @JavascriptInterface
    public Object enablePullToRefresh(Object enable) {
        return onHost(h -> h.enablePullToRefresh(flag(enable)));
    }

    @JavascriptInterface
    public Object pullToRefresh(Object arg) {
        return onHost(WebHost::pullToRefresh);
    }

    @JavascriptInterface
    public Object onRefreshComplete(Object arg) {
        return onHost(WebHost::onRefreshComplete);
    }

    @JavascriptInterface
    public Object enableReloadWhenLogin(Object enable) {
        return onHost(h -> h.enableReloadWhenLogin(flag(enable)));
    }

    @JavascriptInterface
    public Object enableOnResumeOnPause(Object enable) {
        return onHost(h -> h.enableOnResumeOnPause(flag(enable)));
    }

    @JavascriptInterface
    public Object showRewardView(Object json) {
        AdModuleExcitationBean bean = JSON.parseObject(String.valueOf(json), AdModuleExcitationBean.class);
        return onHost(h -> h.showRewardView(bean));
    }

    @JavascriptInterface
    public Object showExitRewardView(Object json) {
        AdModuleExcitationBean bean = JSON.parseObject(String.valueOf(json), AdModuleExcitationBean.class);
        return onHost(h -> h.showExitRewardView(bean));
    }

    /**
     * 网页发出的启动链接（json），交给启动处理链
     */
    @JavascriptInterface
    public Object launch(Object json) {
        return LaunchHelper.launch(context, String.valueOf(json));
    }

    /**
     * 用系统下载管理器下载网页里的文件
     */
    public void downloadFile(String name, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        host = null;
        webView = null;
        context = null;
    }

    private interface HostCall {
        void run(WebHost host);
    }
}
