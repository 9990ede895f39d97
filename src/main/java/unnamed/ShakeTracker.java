package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摇一摇红包各环节的埋点
 */
public class ShakeTracker {

    private ShakeTracker() {
    }

    public static void trackShake() {
        track("摇一摇");
    }

    public static void trackShow() {
        track("弹窗展示");
    }

    public static void trackDismiss() {
        track("入口消失");
    }

    public static void trackAutoPlay() {
        track("自动播放");
    }

    public static void trackClickPop() {
        track("点击弹窗");
    }

    public static void trackClose() {
        track("关闭弹窗");
    }

    private static void track(String action) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("shake_action", action);
            SensorsDataAPI.sharedInstance().track("shake_packet", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
