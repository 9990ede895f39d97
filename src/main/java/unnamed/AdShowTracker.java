/*
 * Reports an ad-show analytics event through the Sensors Data SDK's shared instance, tagging each
 * event with a fixed ad type plus the caller's show source and show state.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AdShowTracker {
    public static void trackShow(String showBy, String showState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_type", "插屏");
            properties.put("show_by", showBy);
            properties.put("show_state", showState);

            SensorsDataAPI.sharedInstance().track("inapp_adshow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
