package unnamed;

/**
 * 直客下载的进度与结果，按下载链接回调
 */
public interface ZhikeDownloadListener {

    void onFailed(String key);

    void onStarted(String key);

    void onPaused(String key);

    /**
     * @param speed         速度（KB/s）
     * @param remainingTime 预计剩余时间（秒）
     */
    void onProgress(String key, int speed, long remainingTime);

    void onCompleted(String key);
}
