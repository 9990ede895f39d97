package com.obraren.sceneadsdk.base.beans;

/**
 * 网页下发的激励奖励信息
 */
public class AdModuleExcitationBean {

    private int reward;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
