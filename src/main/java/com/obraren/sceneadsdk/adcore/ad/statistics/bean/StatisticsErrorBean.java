package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 缓存内容解析失败：键、内容与说明
 */
public class StatisticsErrorBean extends StatisticsEventBean {

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "message")
    public String message;
}
