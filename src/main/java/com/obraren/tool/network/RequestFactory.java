package com.obraren.tool.network;

import unnamed.RequestBuilder2;
import unnamed.RequestBuilderImpl;

/**
 * 创建 GET / POST 请求
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static RequestBuilder2 get(String url) {
        return new RequestBuilderImpl().get(url);
    }

    public static RequestBuilder2 post(String url) {
        return new RequestBuilderImpl().post(url);
    }
}
