package com.cyvaza.sdk;

/**
 * 一次 http 请求的状态码与响应文本
 */
public class HttpResponse {

    private final int httpStatus;
    private final String text;

    public HttpResponse(int httpStatus, String text) {
        this.httpStatus = httpStatus;
        this.text = text;
    }

    /** 状态码，连接失败时为 -1 */
    public int getHttpStatus() {
        return httpStatus;
    }

    public String getText() {
        return text;
    }
}
