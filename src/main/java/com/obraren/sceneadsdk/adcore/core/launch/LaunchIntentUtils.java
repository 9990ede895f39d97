package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 把启动链接里的参数放进要打开页面的 Intent
 */
public final class LaunchIntentUtils {

    private LaunchIntentUtils() {
    }

    /**
     * json 的每一项作为字符串参数
     */
    public static void addJsonExtras(Intent intent, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, json.optString(key));
        }
    }

    public static void addExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
