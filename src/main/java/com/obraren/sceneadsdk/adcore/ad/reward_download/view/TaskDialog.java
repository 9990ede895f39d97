package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.app.Activity;
import android.app.Dialog;

/**
 * 激励下载任务的安装提醒弹窗
 */
public class TaskDialog extends Dialog {

    public TaskDialog(Activity activity) {
        super(activity);
    }
}
