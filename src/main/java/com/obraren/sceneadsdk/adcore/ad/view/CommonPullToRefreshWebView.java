package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import unnamed.ClickListener;

/**
 * 下拉刷新的 WebView 容器，内容是一个 {@link ObservableWebView}
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private final ObservableWebView refreshableView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = new ObservableWebView(context);
        addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ObservableWebView getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(ClickListener listener) {
        setOnRefreshListener(listener == null ? null : (OnRefreshListener) listener::onClick);
    }

    public void onRefreshComplete() {
        finishRefresh();
    }
}
