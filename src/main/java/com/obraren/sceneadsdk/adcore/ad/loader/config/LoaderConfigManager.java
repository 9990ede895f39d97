package com.obraren.sceneadsdk.adcore.ad.loader.config;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdConfigCache;

/**
 * 广告位配置：决定一个广告位按什么顺序尝试哪些广告源。
 * 先用内存中的配置，没有时向服务端请求并存入本地缓存；请求失败时用本地缓存。
 */
public final class LoaderConfigManager {

    /** 广告服务端的广告位配置接口 */
    static final String CONFIG_PATH = "ad/position/config";

    /** 还没有取过配置 */
    public static final int CONFIG_STATUS_NONE = 0;
    /** 配置来自服务端 */
    public static final int CONFIG_STATUS_SERVER = 1;
    /** 配置来自内存 */
    public static final int CONFIG_STATUS_MEMORY = 2;
    /** 请求失败，配置来自本地缓存 */
    public static final int CONFIG_STATUS_CACHE = 3;
    /** 取配置失败 */
    public static final int CONFIG_STATUS_FAIL = 4;

    private static final LoaderConfigManager INSTANCE = new LoaderConfigManager();

    private final Map<String, PositionConfigBean> configs = new ConcurrentHashMap<>();

    private volatile int configStatus = CONFIG_STATUS_NONE;

    private LoaderConfigManager() {
    }

    public static LoaderConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 最近一次取广告位配置的结果，见 CONFIG_STATUS_*
     */
    public int getConfigStatus() {
        return configStatus;
    }

    public void savePositionConfig(String positionId, PositionConfigBean config) {
        configs.put(positionId, config);
    }

    public void getPositionConfig(String positionId, ConfigCallback callback) {
        if (positionId == null) {
            configStatus = CONFIG_STATUS_FAIL;
            callback.onFail("no config for position null");
            return;
        }
        PositionConfigBean config = configs.get(positionId);
        if (hasSources(config)) {
            configStatus = CONFIG_STATUS_MEMORY;
            callback.onSuccess(config);
            return;
        }
        requestPositionConfig(positionId, callback);
    }

    private void requestPositionConfig(String positionId, ConfigCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("adPositionId", positionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseNetRequest.requestBuilder(SceneAdSdk.getApplication())
                .setUrl(CONFIG_PATH)
                .setParams(params)
                .setSuccessListener(response -> {
                    PositionConfigBean served = null;
                    try {
                        served = JSON.parseObject(response.toString(), PositionConfigBean.class);
                    } catch (Exception ignored) {
                    }
                    if (hasSources(served)) {
                        configStatus = CONFIG_STATUS_SERVER;
                        savePositionConfig(positionId, served);
                        AdConfigCache.savePositionConfig(positionId, served);
                        callback.onSuccess(served);
                    } else {
                        configStatus = CONFIG_STATUS_FAIL;
                        callback.onFail("no config for position " + positionId);
                    }
                })
                .setErrorListener(error -> {
                    PositionConfigBean cached = AdConfigCache.getPositionConfig(positionId);
                    if (hasSources(cached)) {
                        configStatus = CONFIG_STATUS_CACHE;
                        savePositionConfig(positionId, cached);
                        callback.onSuccess(cached);
                    } else {
                        configStatus = CONFIG_STATUS_FAIL;
                        callback.onFail("config request failed for position " + positionId + ": " + error.getMessage());
                    }
                })
                .build()
                .request();
    }

    private static boolean hasSources(PositionConfigBean config) {
        return config != null && config.getAdConfig() != null && !config.getAdConfig().isEmpty();
    }

    public interface ConfigCallback {

        void onSuccess(PositionConfigBean config);

        void onFail(String msg);
    }
}
