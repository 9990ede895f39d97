package com.obraren.sceneadsdk.adcore.base.views;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

/**
 * 离开网页时提示还可领取的奖励
 */
public class DayRewardExitTipDialog {

    private final Activity activity;

    public DayRewardExitTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(AdModuleExcitationBean bean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.sceneadsdk_day_reward, bean.getReward()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
