package com.obraren.sceneadsdk.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.business.web.component.SceneSdkWebView;
import com.obraren.sceneadsdk.R;

/**
 * 通用网页界面：标题栏 + 网页，链接由 intent 的 {@link #KEY_URL} 传入
 */
public class CommonWebViewActivity extends AppCompatActivity {

    public static final String KEY_URL = "htmlUrl";

    protected SceneSdkWebView webView;
    protected TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_activity_common_webview);
        titleView = findViewById(R.id.web_title);
        webView = findViewById(R.id.web_view);
        webView.setProgressListener(new ProgressListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onReceivedTitle(String title) {
                titleView.setText(title);
            }

            @Override
            public void onUrlLoading(String url) {
            }
        });
        webView.attachDefaultWebInterface();
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onBackPressed() {
        if (webView.onBackPress()) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
