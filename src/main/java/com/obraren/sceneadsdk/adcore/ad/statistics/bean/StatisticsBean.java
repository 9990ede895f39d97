package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/**
 * 统计数据：序列化时只取带 JSONField 注解的字段
 */
public class StatisticsBean {
}
