package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

/**
 * 竖版视频广告样式：按钮颜色可定制
 */
public class VideoDrawStyle extends DefaultFeedRender {

    public VideoDrawStyle(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * 按钮背景渐变色
     */
    public void setBtnBackgroundColors(int[] colors) {
        getBtnTV().setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }

    public void setBtnTextColor(int color) {
        getBtnTV().setTextColor(color);
    }
}
