// Stand-in for the cmgame SDK (com.cmcm.cmgame.bean): answer of a token refresh.
package com.cmcm.cmgame.bean;

public class RefreshTokenBean {

    private RespCommonBean respCommon;
    private String refreshToken;
    private String restorePayload;

    public RespCommonBean getRespCommon() {
        return respCommon;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRestorePayload() {
        return restorePayload;
    }
}
