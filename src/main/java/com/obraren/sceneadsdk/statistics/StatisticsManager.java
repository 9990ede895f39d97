package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import unnamed.EventTracker;

/**
 * The SDK's own statistics: events go to the shared batching sink, which uploads them.
 */
public class StatisticsManager {

    private static volatile StatisticsManager instance;

    private final Context context;

    private StatisticsManager(Context context) {
        this.context = context.getApplicationContext();
        EventTracker.getInstance(this.context).registerFlushCallback();
    }

    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    public void trackEvent(String event, JSONObject properties) {
        EventTracker.getInstance(context).sendEvent(event, properties);
    }

    public void trackEvent(String event, Map<String, String> properties) {
        trackEvent(event, new JSONObject(properties));
    }
}
