package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;

import unnamed.HttpResponse;
import unnamed.ResponseData;
import unnamed.VolleyHttpClient;

/**
 * 把请求交给客户端执行
 */
public final class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    private RequestClient defaultClient;

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * 用默认客户端执行
     */
    public <T> HttpResponse execute(ResponseData data, IResponse<T> response) {
        if (defaultClient == null) {
            defaultClient = new VolleyHttpClient();
        }
        return executeWith(defaultClient, data, response);
    }

    public <T> HttpResponse executeWith(RequestClient client, ResponseData data, IResponse<T> response) {
        return client.execute(data, response);
    }
}
