package unnamed;

/**
 * 按请求方式创建请求
 */
public interface HttpRequestStarter {

    HttpRequestBuilder get(String url);

    HttpRequestBuilder post(String url);
}
