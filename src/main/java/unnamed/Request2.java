package unnamed;

/**
 * 按请求方式创建请求
 */
public interface Request2 {

    RequestBuilder2 get(String url);

    RequestBuilder2 post(String url);
}
