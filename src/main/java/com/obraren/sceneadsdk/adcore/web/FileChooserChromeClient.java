package com.obraren.sceneadsdk.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的文件选择请求转给监听者
 */
public class FileChooserChromeClient extends WebChromeClient {

    private final FileChooserListener listener;

    public FileChooserChromeClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (listener == null) {
            return false;
        }
        listener.showFileChooserCallBack(filePathCallback);
        return true;
    }

    /**
     * Android 5.0 以前的网页文件选择入口
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (listener != null) {
            listener.openFileChooserCallBack(uploadFile, acceptType);
        }
    }

    public interface FileChooserListener {

        void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> uploadFile);
    }
}
