package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 一条上报的Uroi数据：渠道、SDK版本与应用参数
 */
public class RoiData {

    private final String channel;
    private final Map<String, String> params;

    private RoiData(String channel, Map<String, String> params) {
        this.channel = channel;
        this.params = params;
    }

    public static RoiData from(AdRecord adRecord) {
        return new RoiData(ChannelConfig.channel, SdkParams.get());
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject(params);
        try {
            json.put("channel", channel);
            json.put("sdk_version", UroiStats.getVersion());
        } catch (JSONException e) {
            AdStatsLog.logAdError("RoiData", "toJson", "exception", e);
        }
        return json;
    }
}
