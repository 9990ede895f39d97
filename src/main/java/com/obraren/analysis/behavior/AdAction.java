package com.obraren.analysis.behavior;

/**
 * 广告生命周期中上报的动作
 */
public enum AdAction {
    ON_AD_LOADED,
    ON_AD_SHOW,
    ON_REWARD_FINISH
}
