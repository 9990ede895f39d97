package com.cyvaza.sdk;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.opensdk.GameConfig;
import com.cyvaza.opensdk.GameService;

/**
 * 保存游戏配置：内存模式与游戏服务的类名，读出时重新创建游戏服务
 */
public final class GameConfigJson {

    private static final String KEY_IN_MEMORY = "inMemoryMode";
    private static final String KEY_SERVICE = "service";

    private GameConfigJson() {
    }

    public static String toJson(GameConfig gameConfig) {
        JSONObject json = new JSONObject();
        json.put(KEY_IN_MEMORY, gameConfig.isInMemoryMode());
        json.put(KEY_SERVICE, gameConfig.getService().getClass().getName());
        return json.toJSONString();
    }

    public static GameConfig parse(String configJson) {
        JSONObject json = JSONObject.parseObject(configJson);
        try {
            GameService service = (GameService) Class.forName(json.getString(KEY_SERVICE)).newInstance();
            return new GameConfig(service, json.getBooleanValue(KEY_IN_MEMORY));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
