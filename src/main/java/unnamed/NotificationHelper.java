/*
 * Posts notifications through one NotificationManager held by a lazily created singleton. Each
 * show method first registers the channel on Android O and later. It then builds a
 * NotificationCompat notification from a NotificationConfig, using either a custom content view or
 * a title and text, posts it under config.getId(), and reports the post to the Sensors Data push
 * tracker.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import net.keep.NotificationConfig;

public class NotificationHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile NotificationHelper instance;
    private final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationCompat.Builder createBuilder(Context context, NotificationConfig config) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, config.getChannelId())
                .setSmallIcon(config.getSmallIcon())
                .setAutoCancel(config.isAutoCancel())
                .setChannelId(config.getChannelId())
                .setOngoing(config.isOngoing())
                .setDefaults(config.getDefaults());
        // Priority is applied only on API 24 and above; on O and above the channel's importance
        // governs how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(config.getPriority());
        }
        
        return builder;
    }

    private void createChannel(NotificationConfig config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same getPriority() value serves both as the builder's priority and as this
            // channel's importance.
            NotificationChannel channel = new NotificationChannel(
                    config.getChannelId(),
                    config.getChannelName(),
                    config.getPriority()
            );
            // This runs before every post because on O and above the channel must exist before
            // notify; creating a channel with an existing id is allowed.
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Only the Context passed on the first call is used to obtain the manager; later contexts are
     * ignored here.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public void showNotification(Context context, NotificationConfig config) {
        createChannel(config);
        NotificationCompat.Builder builder = createBuilder(context, config);
        builder.setContent(config.getContentView());
        Notification notification = builder.build();
        // When Build.MANUFACTURER matches this string, the flags field is replaced outright with
        // ongoing plus auto-cancel, dropping any other flags the builder set.
        if (Build.MANUFACTURER.toLowerCase().equals("oppo")) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }
        int id = config.getId();
        // Posting again with the same id replaces the earlier notification.
        notificationManager.notify(id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }

    public void showNotificationWithTitle(Context context, NotificationConfig config, boolean showTimestamp) {
        createChannel(config);
        NotificationCompat.Builder builder = createBuilder(context, config);
        builder.setContentTitle(config.getTitle())
                .setContentText(config.getText());
        if (showTimestamp) {
            // Without setWhen the builder's default timestamp is used.
            builder.setWhen(System.currentTimeMillis());
        }
        Notification notification = builder.build();
        int id = config.getId();
        notificationManager.notify(id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }
}
