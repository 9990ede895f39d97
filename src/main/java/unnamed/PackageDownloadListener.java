package unnamed;

/**
 * 下载进度与结果（按包名）
 */
public interface PackageDownloadListener {

    void onProgress(String packageName);

    void onCompleted(String packageName);

    void onFailed(String packageName);

    void onCancelled(String packageName);
}
