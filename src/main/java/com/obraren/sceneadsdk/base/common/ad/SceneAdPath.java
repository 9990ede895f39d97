package com.obraren.sceneadsdk.base.common.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告入口路径：来源页面与位置，随页面参数传递
 */
public class SceneAdPath implements Parcelable {

    private String path;
    private String id;
    private String activityId;
    private String taskId;
    private String channel;
    private String location;

    public SceneAdPath() {
    }

    public SceneAdPath(String path, String id) {
        this.path = path;
        this.id = id;
    }

    protected SceneAdPath(Parcel in) {
        path = in.readString();
        id = in.readString();
        activityId = in.readString();
        taskId = in.readString();
        channel = in.readString();
        location = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(id);
        dest.writeString(activityId);
        dest.writeString(taskId);
        dest.writeString(channel);
        dest.writeString(location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            return new SceneAdPath(in);
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            return new SceneAdPath[size];
        }
    };
}
