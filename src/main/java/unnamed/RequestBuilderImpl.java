/*
 * Fluent request builder. get or post records a method code (1 or 2) and the URL. Headers and
 * params go into maps that stay null until something is added. execute packs the current state
 * into a ResponseData and passes it to the shared RequestManager, and executeWith routes it
 * through a given RequestClient.
 */
package unnamed;

import com.obraren.tool.network.core.RequestClient;
import com.obraren.tool.network.core.RequestManager;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

public class RequestBuilderImpl implements HttpRequestStarter, HttpRequestBuilder {
    private String url;
    private HashMap<String, Object> params;
    private HashMap<String, String> headers;
    /**
     * Stays 0 until get or post is called.
     */
    private int method;

    public RequestBuilderImpl() {
    }

    private void setMethodAndUrl(int method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public HttpRequestBuilder get(String url) {
        setMethodAndUrl(1, url);
        return this;
    }

    @Override
    public HttpRequestBuilder post(String url) {
        setMethodAndUrl(2, url);
        return this;
    }

    /**
     * A repeated key replaces the earlier value, because the header map is a HashMap.
     */
    @Override
    public HttpRequestBuilder addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    @Override
    public HttpRequestBuilder addParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * Builder state is not reset afterward, so a second execute on the same builder sends the same
     * headers and params again.
     */
    @Override
    public <T> HttpResponse execute(IResponse<T> response) {
        ResponseData request = new ResponseData(method, url, headers, params);
        return RequestManager.getInstance().execute(request, response);
    }

    @Override
    public <T> HttpResponse executeWith(RequestClient requestClient, IResponse<T> response) {
        ResponseData request = new ResponseData(method, url, headers, params);
        return RequestManager.getInstance().executeWith(requestClient, request, response);
    }
}
