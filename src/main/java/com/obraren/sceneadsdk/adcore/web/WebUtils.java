package com.obraren.sceneadsdk.adcore.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.NotifyEvent;

/**
 * 网页工具：设置、调用网页的 js 方法、释放
 */
public final class WebUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WebUtils() {
    }

    public static void initWebView(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /**
     * 在主线程执行一段 js
     */
    public static void callJs(WebView webView, String js) {
        if (webView == null || TextUtils.isEmpty(js)) {
            return;
        }
        MAIN.post(() -> webView.evaluateJavascript(js, null));
    }

    /**
     * 拼出 js 调用：method(arg1,arg2,...)，字符串参数加引号
     */
    public static String buildJsCall(String method, Object... args) {
        StringBuilder builder = new StringBuilder(method).append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                Object arg = args[i];
                if (arg == null || arg instanceof Number || arg instanceof Boolean) {
                    builder.append(arg);
                } else {
                    builder.append(JSONObject.quote(String.valueOf(arg)));
                }
            }
        }
        return builder.append(')').toString();
    }

    /**
     * 非网页链接（如 tel:、应用协议）交给系统打开
     */
    public static boolean shouldInterceptUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("file") || scheme.equals("data") || scheme.equals("about")
                || scheme.equals("javascript")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }

    /**
     * 以 POST 方式提交 json 参数加载网页
     */
    public static void loadUrlWithJson(WebView webView, String url, JSONObject params) {
        webView.postUrl(url, params.toString().getBytes());
    }

    public static void releaseWebView(WebView webView) {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * 记下当前在前台的网页标识，通知各网页只有它接收消息
     */
    public static void setUniqueFlag(int what, String flag) {
        EventBus.getDefault().post(new NotifyEvent(what, flag));
    }
}
