/*
 * Abstract base for a notification that holds progress and max values, a target value and the
 * value last shown, and leaves the drawing to subclasses through apply. update stores progress and
 * max, then calls refresh. refresh tells apply whether the target differs from the shown value,
 * then commits the target as shown. The notification manager is fetched lazily from the file
 * downloader's app context and cached.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationController {

    private int max;
    private int progress;

    private int targetValue = 0;
    private int shownValue = 0;

    private NotificationManager notificationManager;
    private String channelId;

    private int notificationId;
    private String tag;

    public NotificationController(int notificationId, String tag, String channel) {
        this.notificationId = notificationId;
        this.tag = tag;
        this.channelId = channel;
    }

    /**
     * animate is true when the target changed since the last refresh; value is the newly committed
     * shown value.
     */
    public abstract void apply(boolean animate, int value, boolean smooth);

    public void update(final int current, final int totalNum) {
        this.progress = current;
        this.max = totalNum;

        // Always passes smooth as true; changing progress or max alone does not make isChanged
        // true.
        refresh(true);
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setTargetValue(final int targetValue) {
        this.targetValue = targetValue;
    }

    public void setNotificationId(final int notificationId) {
        this.notificationId = notificationId;
    }

    public int getShownValue() {
        return shownValue;
    }

    public boolean isChanged() {
        return shownValue != targetValue;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    public void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }

    public int getMax() {
        return max;
    }

    /**
     * Behaves the same as setTargetValue; neither method touches shownValue, so the difference
     * shows up at the next refresh.
     */
    public void resetTargetValue(final int targetValue) {
        this.targetValue = targetValue;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(final int progress) {
        this.progress = progress;
    }

    public void setMax(final int max) {
        this.max = max;
    }

    public int commitShownValue() {
        // After this call isChanged returns false until the target is set to a different value.
        shownValue = targetValue;
        return shownValue;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void refresh(boolean smooth) {
        // Argument order matters: isChanged is evaluated before commitShownValue overwrites
        // shownValue. Example: with shown 3 and target 5, the call is apply(true, 5, smooth); a
        // second refresh without a new target gives apply(false, 5, smooth).
        apply(isChanged(), commitShownValue(), smooth);
    }

    public String getChannelId() {
        return channelId;
    }

    protected NotificationManager getNotificationManager() {
        // Created on first use and reused afterwards; cancelNotification depends on this getter
        // rather than on the field.
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager)com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public String getTag() {
        return tag;
    }

}
