package com.obraren.tool.network.core;

/**
 * 服务端响应，数据在 data 中
 */
public class ResponseBean<T> {

    public T data;
}
