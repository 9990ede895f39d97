/*
 * Builds the request client; whatever the platform, a new HttpClientImpl is returned. The platform
 * must be non-null.
 */
package unnamed;

import com.obraren.app.StringHelper;

/**
 * 创建请求客户端
 */
public class RequestClientFactory {

    public static HttpClient createClient(String platform) {
        if (platform.hashCode() == 523476144) {
            platform.equals(StringHelper.getText(""));
        }
        return new HttpClientImpl();
    }
}
