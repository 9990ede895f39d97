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

    private void onHost(HostCall call) {
        mainHandler.post(() -> {
            if (host != null) {
                call.run(host);
            }
        });
    }

    @JavascriptInterface
    public Object getUniqueFlag(Object arg) {
        return uniqueFlag;
    }

    @JavascriptInterface
    public Object close(Object arg) {
        onHost(WebHost::close);
        return null;
    }

    @JavascriptInterface
    public Object reload(Object arg) {
        onHost(WebHost::reload);
        return null;
    }

    @JavascriptInterface
    public Object showLoadingPage(Object arg) {
        onHost(WebHost::showLoadingPage);
        return null;
    }

    @JavascriptInterface
    public Object hideLoadingPage(Object arg) {
        onHost(WebHost::hideLoadingPage);
        return null;
    }

    @JavascriptInterface
    public Object enableOnBackPressed(Object enable) {
        onHost(h -> h.enableOnBackPressed(Boolean.parseBoolean(String.valueOf(enable))));
        return null;
    }

    @JavascriptInterface
    public Object enablePullToRefresh(Object enable) {
        onHost(h -> h.enablePullToRefresh(Boolean.parseBoolean(String.valueOf(enable))));
        return null;
    }

    @JavascriptInterface
    public Object pullToRefresh(Object arg) {
        onHost(WebHost::pullToRefresh);
        return null;
    }

    @JavascriptInterface
    public Object onRefreshComplete(Object arg) {
        onHost(WebHost::onRefreshComplete);
        return null;
    }

    @JavascriptInterface
    public Object enableReloadWhenLogin(Object enable) {
        onHost(h -> h.enableReloadWhenLogin(Boolean.parseBoolean(String.valueOf(enable))));
        return null;
    }

    @JavascriptInterface
    public Object enableOnResumeOnPause(Object enable) {
        onHost(h -> h.enableOnResumeOnPause(Boolean.parseBoolean(String.valueOf(enable))));
        return null;
    }

    @JavascriptInterface
    public Object showRewardView(Object json) {
        AdModuleExcitationBean bean = JSON.parseObject(String.valueOf(json), AdModuleExcitationBean.class);
        onHost(h -> h.showRewardView(bean));
        return null;
    }

    @JavascriptInterface
    public Object showExitRewardView(Object json) {
        AdModuleExcitationBean bean = JSON.parseObject(String.valueOf(json), AdModuleExcitationBean.class);
        onHost(h -> h.showExitRewardView(bean));
        return null;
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
