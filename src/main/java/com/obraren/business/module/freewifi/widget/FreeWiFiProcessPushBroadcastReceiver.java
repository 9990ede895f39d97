/*
 * Handles a push-triggered broadcast: it hands the broadcast to the push analytics helper, logs
 * it, and cancels the notification posted with id 8 through the system notification service.
 */
package com.obraren.business.module.freewifi.widget;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.toolutil.log.LogUtil;

/**
 * 描述：免费WiFi流程，由推送消息唤醒的Receiver
 */
public class FreeWiFiProcessPushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first, so the analytics helper sees the broadcast before any other step.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtil.logFrom(this, StringHelper.decrypt(""));
        // The service name is decrypted at runtime, and the cast holds only if it names the
        // notification service.
        NotificationManager manager = (NotificationManager) context.getSystemService(StringHelper.decrypt(""));
        manager.cancel(8);
    }
}
