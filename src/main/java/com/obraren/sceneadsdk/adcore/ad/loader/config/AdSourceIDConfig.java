package com.obraren.sceneadsdk.adcore.ad.loader.config;

/**
 * 一个广告平台的广告ID配置
 */
public class AdSourceIDConfig {

    /** 广告平台 */
    public String platform;
}
