package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

/**
 * 一个奖励下载任务：一个应用一个任务，任务以包名为标识（下载进度与结果按包名回来）
 */
public class DownloadTaskInfo {

    private final String downloadKey;
    private final String appName;
    private final String packageName;
    /**
     * 2 下载中，0 下载完成，1 已安装，-1 已取消，-2 下载失败
     */
    private int status = 2;

    public DownloadTaskInfo(String downloadKey, String appName, String packageName) {
        this.downloadKey = downloadKey;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getTaskId() {
        return packageName;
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
