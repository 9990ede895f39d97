package com.obraren.tool.network;

/**
 * 当前登录用户
 */
public final class UserSession {

    private UserSession() {
    }

    /**
     * 用户在服务端的身份，即登录后下发的 token；未登录时为空
     */
    public static String getUserId() {
        return NetworkConfig.getAccessToken();
    }
}
