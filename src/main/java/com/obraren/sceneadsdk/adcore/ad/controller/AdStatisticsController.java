package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * 广告统计事件：交给 SDK 的统计上报
 */
public final class AdStatisticsController {

    private static volatile AdStatisticsController instance;

    private final Context context;

    private AdStatisticsController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdStatisticsController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatisticsController.class) {
                if (instance == null) {
                    instance = new AdStatisticsController(context);
                }
            }
        }
        return instance;
    }

    public void handleEvent(String eventId, JSONObject payload) {
        StatisticsManager.getInstance(context).trackEvent(eventId, payload);
    }
}
