package unnamed;

/**
 * 默认的下载客户端
 */
public class HttpClientImpl implements HttpClient {

    private DownloadListener2 listener;

    @Override
    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }
}
