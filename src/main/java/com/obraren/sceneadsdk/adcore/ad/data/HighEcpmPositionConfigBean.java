package com.obraren.sceneadsdk.adcore.ad.data;

/**
 * 高价广告位配置（服务端下发，整体缓存）
 */
public class HighEcpmPositionConfigBean {
}
