package com.obraren.sceneadsdk.adcore.global;

/**
 * 广告形式
 */
public enum AdSourceType {
    SPLASH,
    INTERACTION,
    BANNER,
    FEED,
    REWARD_VIDEO,
    FULL_VIDEO
}
