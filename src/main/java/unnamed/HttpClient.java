package unnamed;

/**
 * 下载客户端
 */
public interface HttpClient {

    void setListener(DownloadListener2 listener);
}
