package com.obraren.sceneadsdk.adcore.ad.loader.config;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位配置：决定一个广告位按什么顺序尝试哪些广告源
 */
public final class LoaderConfigManager {

    private static final LoaderConfigManager INSTANCE = new LoaderConfigManager();

    private final Map<String, PositionConfigBean> configs = new ConcurrentHashMap<>();

    private LoaderConfigManager() {
    }

    public static LoaderConfigManager getInstance() {
        return INSTANCE;
    }

    public void savePositionConfig(String positionId, PositionConfigBean config) {
        configs.put(positionId, config);
    }

    public void getPositionConfig(String positionId, ConfigCallback callback) {
        PositionConfigBean config = positionId == null ? null : configs.get(positionId);
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            callback.onFail("no config for position " + positionId);
        } else {
            callback.onSuccess(config);
        }
    }

    public interface ConfigCallback {

        void onSuccess(PositionConfigBean config);

        void onFail(String msg);
    }
}
