// Stand-in for the cmgame SDK (com.cmcm.cmgame.bean): answer of a guest or auth login.
package com.cmcm.cmgame.bean;

public class LoginInfoBean {

    private RespCommonBean respCommon;
    private UserInfoBean userInfo;

    public RespCommonBean getRespCommon() {
        return respCommon;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
