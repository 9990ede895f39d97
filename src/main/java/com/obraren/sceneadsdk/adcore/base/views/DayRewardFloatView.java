package com.obraren.sceneadsdk.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

/**
 * 网页上浮动显示的每日奖励
 */
public class DayRewardFloatView extends LinearLayout {

    private TextView rewardText;
    private View closeView;

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rewardText = findViewById(R.id.day_reward_text);
        closeView = findViewById(R.id.day_reward_close);
        closeView.setOnClickListener(v -> setVisibility(GONE));
    }

    public void setShowClose(boolean show) {
        closeView.setVisibility(show ? VISIBLE : GONE);
    }

    public void bind(AdModuleExcitationBean bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        rewardText.setText(getContext().getString(R.string.sceneadsdk_day_reward, bean.getReward()));
        setVisibility(VISIBLE);
    }
}
