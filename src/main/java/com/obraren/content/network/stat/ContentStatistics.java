package com.obraren.content.network.stat;

import com.obraren.content.model.ContentConfig;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.statistics.StatisticsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容模块的打点：一个事件带上资源位配置
 */
public final class ContentStatistics {

    private final String event;
    private ContentConfig config;

    private ContentStatistics(String event) {
        this.event = event;
    }

    public static ContentStatistics newRequest(String event) {
        return new ContentStatistics(event);
    }

    public ContentStatistics config(ContentConfig config) {
        this.config = config;
        return this;
    }

    /**
     * 发出打点
     */
    public void request23() {
        Map<String, Object> properties = new HashMap<>();
        if (config != null) {
            properties.put("content_app_id", config.getAppId());
        }
        StatisticsHelper.getInstance(SceneAdSdk.getApplication()).onEvent(event, properties);
    }
}
