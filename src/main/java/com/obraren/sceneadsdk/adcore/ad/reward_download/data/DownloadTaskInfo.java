package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

/**
 * 一个奖励下载任务
 */
public class DownloadTaskInfo {

    private final String taskId;
    private final String downloadKey;
    private final String appName;
    private final String packageName;
    /**
     * 0 下载完成，1 已安装，-1 已取消，-2 下载失败
     */
    private int status;

    public DownloadTaskInfo(String taskId, String downloadKey, String appName, String packageName) {
        this.taskId = taskId;
        this.downloadKey = downloadKey;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
