package com.obraren.sceneadsdk.adcore.ad.view;

import android.view.View;

/**
 * 悬浮信号入口：点击入口视图时执行给定的动作
 */
public class SignalAdHelper {

    private final View entryView;

    public SignalAdHelper(View entryView) {
        this.entryView = entryView;
    }

    public void setClickListener(View.OnClickListener listener) {
        entryView.setOnClickListener(listener);
    }
}
