package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * 直客广告的打点：计划、广告与来源，加上事件参数，交给 SDK 的统计
 */
public final class AdStatHelper {

    private static final String EVENT_AD_STAT = "zhike_ad_stat";

    private static volatile AdStatHelper instance;

    private final Context context;

    private AdStatHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdStatHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatHelper.class) {
                if (instance == null) {
                    instance = new AdStatHelper(context);
                }
            }
        }
        return instance;
    }

    public void upload(String planId, String adId, String sourceId, Map<String, Object> params) {
        JSONObject properties = new JSONObject(params);
        try {
            properties.put("plan_id", planId);
            properties.put("ad_id", adId);
            properties.put("source_id", sourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(EVENT_AD_STAT, properties);
    }
}
