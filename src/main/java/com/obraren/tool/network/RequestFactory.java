package com.obraren.tool.network;

import unnamed.HttpRequestBuilder;
import unnamed.RequestBuilderImpl;

/**
 * 创建 GET / POST 请求
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static HttpRequestBuilder get(String url) {
        return new RequestBuilderImpl().get(url);
    }

    public static HttpRequestBuilder post(String url) {
        return new RequestBuilderImpl().post(url);
    }
}
