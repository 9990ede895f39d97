package com.obraren.sceneadsdk.statistics.third_party;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方统计：事件交给友盟统计
 */
public final class ThirdPartyStatisticsManager {

    private static final ThirdPartyStatisticsManager INSTANCE = new ThirdPartyStatisticsManager();

    private ThirdPartyStatisticsManager() {
    }

    public static ThirdPartyStatisticsManager getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventId, JSONObject params) {
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, params.opt(key));
            }
        }
        MobclickAgent.onEventObject(context, eventId, map);
    }
}
