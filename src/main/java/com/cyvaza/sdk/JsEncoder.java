package com.cyvaza.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 把字符串编码后放进 js 字符串字面量，网页端用 decodeURIComponent 还原
 */
public final class JsEncoder {

    private JsEncoder() {
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
