// Stand-in for the cmgame SDK (com.cmcm.cmgame.bean): common part of a game account response.
package com.cmcm.cmgame.bean;

public class RespCommonBean {

    private int ret;

    public int getRet() {
        return ret;
    }
}
