package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/**
 * 按序列化结果上报的统计事件
 */
public class StatisticsEventBean extends StatisticsBean {
}
