package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

/**
 * 默认的原生广告样式：标题、描述、按钮与关闭按钮
 */
public class DefaultFeedRender implements INativeAdRender {

    private final Context context;
    private final FrameLayout adContainer;
    private final TextView titleTV;
    private final TextView desTV;
    private final TextView btnTV;
    private final TextView closeBtn;

    public DefaultFeedRender(Context context, ViewGroup parent) {
        this.context = context;
        adContainer = new FrameLayout(context);
        adContainer.setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(24, 24, 24, 24);
        titleTV = new TextView(context);
        titleTV.setTextSize(18);
        titleTV.setTextColor(Color.BLACK);
        desTV = new TextView(context);
        desTV.setTextColor(Color.DKGRAY);
        btnTV = new TextView(context);
        btnTV.setTextColor(Color.WHITE);
        btnTV.setBackgroundColor(Color.rgb(0x00, 0x90, 0xFF));
        btnTV.setPadding(24, 12, 24, 12);
        content.addView(titleTV);
        content.addView(desTV);
        content.addView(btnTV);
        adContainer.addView(content);
        closeBtn = new TextView(context);
        closeBtn.setText("×");
        closeBtn.setPadding(16, 8, 16, 8);
        adContainer.addView(closeBtn, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public View getClickView() {
        return btnTV;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        titleTV.setSelected(displayMarquee);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        return titleTV;
    }

    @Override
    public TextView getDesTV() {
        return desTV;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return btnTV;
    }

    @Override
    public View getCloseBtn() {
        return closeBtn;
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    /**
     * 视图由代码构建，没有布局文件
     */
    @Override
    public int getAdContainerLayout() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) adContainer;
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        titleTV.setText(nativeAd.getTitle());
        desTV.setText(nativeAd.getDescription());
        btnTV.setText(nativeAd.getBtnText());
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
