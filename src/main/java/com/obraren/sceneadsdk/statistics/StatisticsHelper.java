package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.statistics.StatisticsTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensors helper of the SDK: events from maps, the server's super properties and the daily refresh.
 */
public class StatisticsHelper {

    private static final String SUPER_PROPERTIES_PATH = "statistics/super_properties";

    private static volatile StatisticsHelper instance;

    private final Context context;

    private StatisticsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StatisticsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsHelper.class) {
                if (instance == null) {
                    instance = new StatisticsHelper(context);
                }
            }
        }
        return instance;
    }

    public void onEvent(String event, Map<String, Object> properties) {
        StatisticsTracker.track2(event, properties == null ? null : new JSONObject(properties));
    }

    /**
     * Asks the server for the super properties of this app.
     */
    public void requestSuperProperties(IResponse<com.alibaba.fastjson.JSONObject> response) {
        RequestFactory.get(NetworkUrls.buildUrl(SUPER_PROPERTIES_PATH)).execute(response);
    }

    /**
     * On the first event of a day the super properties are fetched again.
     */
    public void onDayChanged() {
        requestSuperProperties(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject properties) {
                try {
                    SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject(properties.toJSONString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
