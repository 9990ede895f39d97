package com.obraren.sceneadsdk.base.utils;

import java.nio.charset.StandardCharsets;

/**
 * 字节工具
 */
public final class BytesUtils {

    private BytesUtils() {
    }

    /**
     * UTF-8 字节转文本
     */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
