// Stand-in for the cmgame SDK (com.cmcm.cmgame.bean): the signed-in game account.
package com.cmcm.cmgame.bean;

public class UserInfoBean {

    private String token;
    private long uid;
    private String restorePayLoad;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUid() {
        return uid;
    }

    public String getRestorePayLoad() {
        return restorePayLoad;
    }

    public void setRestorePayLoad(String restorePayLoad) {
        this.restorePayLoad = restorePayLoad;
    }
}
