// Stand-in for the keep-alive SDK's net.keep.NotificationConfig (no public artifact): the foreground notification settings it is given.
package net.keep;

import android.widget.RemoteViews;

public class NotificationConfig {

    private int id;
    private String channelId;
    private String channelName;
    private int smallIcon;
    private boolean autoCancel;
    private boolean ongoing;
    private int defaults;
    private int priority;
    private RemoteViews contentView;
    private String title;
    private String text;


    public int getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public int getDefaults() {
        return defaults;
    }

    public int getPriority() {
        return priority;
    }

    public RemoteViews getContentView() {
        return contentView;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
