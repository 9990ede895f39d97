package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one statistics event of the inside guide and hands it to the SDK's statistics.
 */
final class StatTracker {

    private static final StatTracker INSTANCE = new StatTracker();

    private String eventName;
    private String adPosition;
    private String extra;

    static StatTracker getInstance() {
        return INSTANCE;
    }

    StatTracker setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    StatTracker setAdPosition(String adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    StatTracker setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    void upload() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("ad_position", adPosition);
            properties.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(Utils.getApp()).trackEvent(eventName, properties);
    }
}
