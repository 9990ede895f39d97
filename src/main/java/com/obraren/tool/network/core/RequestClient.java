package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;

import unnamed.HttpResponse;
import unnamed.ResponseData;

/**
 * 执行请求的客户端
 */
public interface RequestClient {

    <T> HttpResponse execute(ResponseData data, IResponse<T> response);
}
