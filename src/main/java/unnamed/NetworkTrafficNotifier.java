/*
 * Puts the four traffic fields into a JSON object and sends its string form to
 * SceneAdSdk.notifyWebPageMessage under the event name AppNetworkTrafficChanged.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkTrafficNotifier {

    /**
     * 通知网页应用网络流量变化
     *
     * @param usage        流量用途
     */
    public static void notifyTraffic(String type, String name, String usage, int businessType) {
        JSONObject jsonObject = new JSONObject();
        // If any put throws JSONException, only the stack trace is printed, no message is sent and
        // the caller gets no error.
        try {
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("usage", usage);
            jsonObject.put("businessType", businessType);
            SceneAdSdk.notifyWebPageMessage("AppNetworkTrafficChanged", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
