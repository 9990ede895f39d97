package com.obraren.sceneadsdk.base.net;

/**
 * {@link BaseNetRequest.RequestBuilder#build()} 生成的请求
 */
public class NetRequest extends BaseNetRequest {

    NetRequest(RequestBuilder builder) {
        super(builder);
    }
}
