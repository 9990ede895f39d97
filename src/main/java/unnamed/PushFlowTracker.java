/*
 * Sends Sensors Data analytics events for a connection and free-video flow. Most public methods
 * are one-liners with a fixed Chinese label under "activity_state", routed either to
 * "FreeVideoPushFlow" through trackFlowState or to "OutFreeVideoFlow" through trackActivityState.
 * The push and pop methods build their own payload with push_title or pop_title for "PushShow",
 * "PushClick" or "PopShow". A method's name does not show which flow event it sends, so check
 * which helper it calls.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushFlowTracker {

    /**
     * This is the sink for trackFlowState and is called only from there.
     */
    private static void trackFreeVideoFlow(JSONObject params) {
        SensorsDataAPI.sharedInstance().track("FreeVideoPushFlow", params);
    }

    /**
     * This is a PopShow event with its own pop_title; the flow-state report of the same popup
     * comes from separate methods.
     */
    public static void trackConnectSuccessPop() {
        try {
            JSONObject params = new JSONObject();
            params.put("pop_title", "连接成功弹窗");
            SensorsDataAPI.sharedInstance().track("PopShow", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showConnectSuccessPopup() {
        // This sends to FreeVideoPushFlow, while showConnectSuccessPopupState sends the same label
        // to OutFreeVideoFlow.
        trackFlowState("activity_state", "展示连接成功弹窗");
    }

    /**
     * This payload matches trackPushShowWhiteConnectRepeat and trackPushShowWhiteConnectAgain
     * exactly, so analytics cannot tell which of the three was called.
     */
    public static void trackPushShowWhiteConnect() {
        try {
            JSONObject params = new JSONObject();
            params.put("push_title", "白色连接");
            SensorsDataAPI.sharedInstance().track("PushShow", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPushShowWhiteConnectRepeat() {
        try {
            JSONObject params = new JSONObject();
            params.put("push_title", "白色连接");
            SensorsDataAPI.sharedInstance().track("PushShow", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showFreeVideoAd() {
        trackActivityState("activity_state", "展示免费视频广告");
    }

    public static void triggerAutoStartWithin5Min() {
        trackActivityState("activity_state", "触发后5分钟内主动启动");
    }

    /**
     * This wraps one key and value in a new JSONObject and sends it as OutFreeVideoFlow; a
     * JSONException is only printed, so tracking never throws to the caller.
     */
    private static void trackActivityState(String key, String value) {
        try {
            JSONObject params = new JSONObject();
            params.put(key, value);
            trackOutFreeVideoFlow(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showConnectingAnimation() {
        // This goes to OutFreeVideoFlow, the opposite of showConnectingAnimationState, which uses
        // FreeVideoPushFlow; the State suffix does not decide the event.
        trackActivityState("activity_state", "展示连接中状态动画");
    }

    /**
     * Callers choose both the event name and the payload, bypassing the fixed labels in this
     * class.
     */
    public static void trackWithName(JSONObject params, String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName, params);
    }

    public static void showConnectFailedPopup() {
        trackFlowState("activity_state", "展示连接失败弹窗");
    }

    public static void countdownAutoEnter() {
        trackActivityState("activity_state", "倒计时自动进入");
    }

    public static void firstTriggerTimer() {
        trackActivityState("activity_state", "首次触发计时器");
    }

    public static void showConnectSuccessPopupState() {
        trackActivityState("activity_state", "展示连接成功弹窗");
    }

    public static void showSplash() {
        // showSplash reports to FreeVideoPushFlow, while showSplashState sends the same label to
        // OutFreeVideoFlow.
        trackFlowState("activity_state", "展示开屏");
    }

    public static void trackBlueConnectPushClick() {
        try {
            JSONObject params = new JSONObject();
            params.put("push_title", "蓝色连接");
            SensorsDataAPI.sharedInstance().track("PushClick", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackConnectFailedPop() {
        try {
            JSONObject params = new JSONObject();
            params.put("pop_title", "连接失败弹窗");
            SensorsDataAPI.sharedInstance().track("PopShow", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showSplashState() {
        trackActivityState("activity_state", "展示开屏");
    }

    public static void showFreeAdPopupAfterExit() {
        trackActivityState("activity_state", "解屏后展示免费弹窗");
    }

    public static void messagePushSucceeded() {
        trackFlowState("activity_state", "消息推送成功");
    }

    public static void showConnectingAnimationState() {
        trackFlowState("activity_state", "展示连接中状态动画");
    }

    public static void trackWhiteConnectPushClick() {
        try {
            JSONObject params = new JSONObject();
            params.put("push_title", "白色连接");
            SensorsDataAPI.sharedInstance().track("PushClick", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showConnectFailedPopupState() {
        trackActivityState("activity_state", "展示连接失败弹窗");
    }

    public static void showFreeVideoAdState() {
        trackFlowState("activity_state", "展示免费视频广告");
    }

    /**
     * This is the sink for trackActivityState and is called only from there.
     */
    private static void trackOutFreeVideoFlow(JSONObject params) {
        SensorsDataAPI.sharedInstance().track("OutFreeVideoFlow", params);
    }

    /**
     * It has the same shape as trackActivityState but sends the FreeVideoPushFlow event.
     */
    private static void trackFlowState(String key, String value) {
        try {
            JSONObject params = new JSONObject();
            params.put(key, value);
            trackFreeVideoFlow(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showNormalFreePopup() {
        trackActivityState("activity_state", "正常情况展示免费弹窗");
    }

    public static void trackSwitchPushClick() {
        try {
            JSONObject params = new JSONObject();
            params.put("push_title", "开关");
            SensorsDataAPI.sharedInstance().track("PushClick", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a third method with the same PushShow payload as trackPushShowWhiteConnect.
     */
    public static void trackPushShowWhiteConnectAgain() {
        try {
            JSONObject params = new JSONObject();
            params.put("push_title", "白色连接");
            SensorsDataAPI.sharedInstance().track("PushShow", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
