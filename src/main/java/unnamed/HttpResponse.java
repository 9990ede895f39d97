package unnamed;

/**
 * 已发出的请求，可按标签取消
 */
public interface HttpResponse {

    void cancel(String tag);

    void cancelAll();
}
