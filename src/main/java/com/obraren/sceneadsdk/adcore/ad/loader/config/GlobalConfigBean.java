package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.List;

/**
 * 广告全局配置：各项配置
 */
public class GlobalConfigBean {

    public List<ConfigItem> configs;

    /**
     * 一项全局配置
     */
    public static class ConfigItem {
    }
}
