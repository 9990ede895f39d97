package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 小游戏界面上的玩法引导蒙层（path 为游戏入口），点击后移除
 */
public class GameGuideLayout extends FrameLayout {

    /** 游戏入口路径在界面参数中的键 */
    public static final String KEY_PATH = "sceneAdPath";

    public GameGuideLayout(Activity activity, SceneAdPath path) {
        super(activity);
        setBackgroundColor(0xB3000000);
        TextView tip = new TextView(activity);
        tip.setText(R.string.sceneadsdk_game_guide);
        tip.setTextColor(0xFFFFFFFF);
        tip.setTextSize(18);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
    }
}
