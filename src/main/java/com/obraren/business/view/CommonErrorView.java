/*
 * Error and loading overlay that switches between a loading indicator and a refresh button. Its
 * child views are found in onFinishInflate. So it must be inflated from a layout that has those
 * ids before any setter or show method runs.
 */
package com.obraren.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * 加载错误界面，显示加载中动画和重新加载按钮
 *
 */
public class CommonErrorView extends FrameLayout {

    /** 重新加载按钮 */
    private View refreshButton;
    /** 错误提示文字 */
    private TextView errorText;
    private TextView errorSmallText;
    /** The loading view. */
    private View loadingView;

    /**
     * Fields stay null until onFinishInflate runs after inflation.
     */
    public CommonErrorView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshButton = findViewById(R.id.btn_refresh);
        loadingView = findViewById(R.id.loading_view);
        errorText = findViewById(R.id.tv_error);
        errorSmallText = findViewById(R.id.tv_error_small);
    }

    /**
     * Each argument is applied only when non-empty, so null or "" keeps the current text rather
     * than clearing it.
     */
    public void setErrorText(String text, String smallText) {
        if (!TextUtils.isEmpty(text)) {
            errorText.setText(text);
        }
        if (!TextUtils.isEmpty(smallText)) {
            errorSmallText.setText(smallText);
        }
    }


    /**
     * 设置重新加载的按钮监听器
     *
     * @param listener 监听器
     */
    public void setRefreshListener(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    /**
     * 显示加载中动画
     */
    public void showLoading() {
        // Both show methods make the overlay visible and hide the other child with INVISIBLE, so
        // the layout does not shift between states.
        setVisibility(VISIBLE);
        refreshButton.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载中动画
     */
    public void hideView() {
        // Child visibilities are left as they are; the next show call picks which one appears.
        loadingView.clearAnimation();
        setVisibility(INVISIBLE);
    }

    /**
     * 显示重新加载按钮
     */
    public void showError() {
        setVisibility(VISIBLE);
        refreshButton.setVisibility(VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void releaseResources() {
    }
}
