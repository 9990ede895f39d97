package com.obraren.sceneadsdk.adcore.ad.loader.config;

/**
 * 外部配置（服务端下发，整体缓存）
 */
public class ExternalConfigBean {
}
