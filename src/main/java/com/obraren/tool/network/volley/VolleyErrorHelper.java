package com.obraren.tool.network.volley;

import android.util.Pair;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * 把 Volley 的错误转成 (错误码, 错误信息)
 */
public final class VolleyErrorHelper {

    /** 没有 HTTP 响应（连接失败、超时） */
    public static final String CODE_NO_RESPONSE = "-1";
    /** 响应不是合法的数据 */
    public static final String CODE_PARSE_ERROR = "-2";

    private VolleyErrorHelper() {
    }

    public static Pair<String, String> parseError(VolleyError error) {
        NetworkResponse networkResponse = error == null ? null : error.networkResponse;
        String message = error == null ? null : error.getMessage();
        if (error instanceof ParseError) {
            return new Pair<>(CODE_PARSE_ERROR, message != null ? message : error.toString());
        }
        if (networkResponse != null) {
            if (message == null && networkResponse.data != null) {
                message = new String(networkResponse.data, StandardCharsets.UTF_8);
            }
            return new Pair<>(String.valueOf(networkResponse.statusCode), message);
        }
        return new Pair<>(CODE_NO_RESPONSE, message != null ? message : String.valueOf(error));
    }
}
