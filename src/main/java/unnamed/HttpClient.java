package unnamed;

/**
 * 下载客户端
 */
public interface HttpClient {

    void setListener(PackageDownloadListener listener);
}
