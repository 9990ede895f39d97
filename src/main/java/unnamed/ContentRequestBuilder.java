package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.net.BaseNetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * {@link OkHttpRequest} 的构造器：请求配置之外另带请求头
 */
public class ContentRequestBuilder {

    final BaseNetRequest.RequestBuilder requestBuilder;

    final Map<String, String> headers = new HashMap<>();

    public ContentRequestBuilder(Context context) {
        requestBuilder = BaseNetRequest.requestBuilder(context);
    }

    public ContentRequestBuilder setUrl(String url) {
        requestBuilder.setUrl(url);
        return this;
    }

    public ContentRequestBuilder setParams(JSONObject params) {
        requestBuilder.setParams(params);
        return this;
    }

    public ContentRequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public OkHttpRequest build() {
        return new OkHttpRequest(this);
    }
}
