package com.obraren.sceneadsdk.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 编码工具
 */
public class EncodeUtils {

    /**
     * MD5 digest of the text as lower-case hex, e.g. to name a cache file after its url.
     */
    public static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 请求头签名：请求头内容的 MD5
     */
    public static String sign(JSONObject header) {
        return digest(header.toString());
    }

    /**
     * 请求体加密。密钥是隐藏的值，代码未给出：原样交回
     */
    public static String encodeBody(String body) {
        return body;
    }

    /**
     * 响应体解密。密钥是隐藏的值，代码未给出：原样交回
     */
    public static String decodeBody(String body) {
        return body;
    }
}
