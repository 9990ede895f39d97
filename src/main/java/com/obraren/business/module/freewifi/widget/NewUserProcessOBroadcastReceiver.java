/*
 * Receives the push-triggered broadcast for the new-user flow, hands it to the push analytics
 * helper and logs it, then tells FreeVideoShowManager that a push arrived.
 */
package com.obraren.business.module.freewifi.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.business.module.freewifi.FreeVideoShowManager;
import com.obraren.toolutil.log.LogUtil;

/**
 * 描述：新用户流程O版，由推送消息唤醒的Receiver
 */
public class NewUserProcessOBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtil.logFrom(this, StringHelper.decrypt(""));

        // Only a non-null intent counts as a push, while the tracking and log calls above run even
        // for a null one.
        if (intent != null) {
            FreeVideoShowManager.getInstance().onPushReceived();
        }
    }
}
