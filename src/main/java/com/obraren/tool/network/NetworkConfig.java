package com.obraren.tool.network;

/**
 * 网络请求的配置：登录后服务端下发的 token
 */
public final class NetworkConfig {

    private static volatile String accessToken;

    private NetworkConfig() {
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }
}
