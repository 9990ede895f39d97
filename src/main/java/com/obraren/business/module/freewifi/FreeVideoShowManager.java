package com.obraren.business.module.freewifi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.obraren.business.R;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.business.module.freewifi.widget.FreeWiFiProcessPushBroadcastReceiver;
import com.obraren.business.module.freewifi.widget.NewUserProcessFreeWiFiActivity;
import com.obraren.business.module.freewifi.widget.NewUserProcessOBroadcastReceiver;

import unnamed.MmkvStore;

/**
 * 免费 WiFi / 免费视频的弹窗与推送轮次记录
 */
public class FreeVideoShowManager {

    private static final String KEY_ROUND = "free_video_round";
    private static final String KEY_PUSH_COUNT = "free_video_push_count";
    private static final String KEY_FINISHED = "free_video_finished_";

    /**
     * 落地页最多展示次数
     */
    private static final int MAX_SHOW_TIMES = 3;

    /**
     * 推送通知的 id（FreeWiFiProcessPushBroadcastReceiver 按它收起）
     */
    public static final int PUSH_NOTIFICATION_ID = 8;

    private static final String PUSH_CHANNEL_ID = "free_wifi_push";

    private static FreeVideoShowManager instance;

    public enum FinishType {
        /**
         * 应用外（推送落地页）展示结束
         */
        OUTSIDE
    }

    public static FreeVideoShowManager getInstance() {
        if (instance == null) {
            instance = new FreeVideoShowManager();
        }
        return instance;
    }

    public static int getMaxShowTimes() {
        return MAX_SHOW_TIMES;
    }

    public void onFirstRoundShown() {
        MmkvStore.getInstance().putInt2(KEY_ROUND, 1);
    }

    public void onSecondRoundShown() {
        MmkvStore.getInstance().putInt2(KEY_ROUND, 2);
    }

    /**
     * 点击推送：计数并打开WiFi中间页
     */
    public void onPushReceived() {
        MmkvStore.getInstance().putInt2(KEY_PUSH_COUNT, MmkvStore.getInstance().getInt2(KEY_PUSH_COUNT) + 1);
        Context context = Utils.getApp();
        context.startActivity(NewUserProcessFreeWiFiActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 发出免费WiFi推送：点击交给 NewUserProcessOBroadcastReceiver，"关闭"交给 FreeWiFiProcessPushBroadcastReceiver
     */
    public void showPush(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getString(R.string.free_wifi_tip_title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent open = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NewUserProcessOBroadcastReceiver.class), flags);
        PendingIntent close = PendingIntent.getBroadcast(context, 0,
                new Intent(context, FreeWiFiProcessPushBroadcastReceiver.class), flags);
        Notification notification = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_wifi_signal)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.free_wifi_tip_message, FreeWiFiTipDialog.getRandomWiFiSSID()))
                .setContentIntent(open)
                .addAction(0, context.getString(R.string.free_wifi_push_close), close)
                .setAutoCancel(true)
                .build();
        manager.notify(PUSH_NOTIFICATION_ID, notification);
    }

    public void finishShow(FinishType type) {
        MmkvStore.getInstance().putBoolean2(KEY_FINISHED + type.name(), true);
    }
}
