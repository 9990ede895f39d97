/*
 * Static analytics helpers that build one JSON property object per call and pass it to
 * StatisticsTracker.track2 or the Sensors Data tracker. Two static timestamps are shared. lastTime
 * links trackEventWithFlag and trackInterval, and each reports whole seconds since the previous
 * call to either one. startTime is set by markStart and read by trackDuration. trackLaunch keeps a
 * persistent launch counter in preferences. trackUserAction and trackEvent attach DailyState's
 * new-day flag before recording today. On a JSON error the stack trace is printed and the event is
 * dropped.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.StringHelper;
import com.obraren.tool.statistics.StatisticsTracker;
import com.obraren.tool.utils.SwitchableLogUtils;
import com.obraren.tool.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点统计管理类
 */
public class StatsUtil {

    /**
     * Epoch milliseconds from the last markStart; it stays 0 until then, so trackDuration before
     * markStart reports the whole epoch time.
     */
    private static long startTime;

    /**
     * Epoch milliseconds of the previous trackEventWithFlag or trackInterval call; 0 means neither
     * has run yet.
     */
    private static long lastTime;

    public static void trackEventWithFlag(String eventAction,boolean hasData) {
        JSONObject object = new JSONObject();
        try {
            // The first call reports 0, and later calls use integer division, so 2500 ms since the
            // last call becomes 2 seconds.
            long intervalDate = lastTime > 0 ? (System.currentTimeMillis() - lastTime)/(1000) : 0;
            lastTime = System.currentTimeMillis();
            object.put(StringHelper.decode(""), eventAction);
            object.put(StringHelper.decode(""), hasData);
            object.put(StringHelper.decode(""), intervalDate);
            StatisticsTracker.track2(StringHelper.decode(""), object);
            SwitchableLogUtils.logd(StringHelper.decode(""), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackLaunch() {
        // The count is read, incremented and written back as separate calls, so a stored 4 becomes
        // 5 and the event then reads back 5.
        int updateAppNum = PreferenceHelper.getInt(StringHelper.decode(""), 0);
        PreferenceHelper.putInt(StringHelper.decode(""), updateAppNum + 1);
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.decode(""), PreferenceHelper.getInt(StringHelper.decode(""), 0));
            object.put(StringHelper.decode(""), DeviceStateChecker.getState());
            SensorsDataAPI.sharedInstance().track(StringHelper.decode(""), object);
            SwitchableLogUtils.logi(StringHelper.decode(""), StringHelper.decode("")
                    + PreferenceHelper.getInt(StringHelper.decode(""),
                    0) + StringHelper.decode("") + DeviceStateChecker.getState());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markStart() {
        startTime = System.currentTimeMillis();
    }

    public static void trackUserAction(String what, String position) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.decode(""), StringHelper.decode(""));
            object.put(StringHelper.decode(""), StringHelper.decode(""));
            object.put(StringHelper.decode(""), what);
            // isNewDay is read before recordToday marks the day, so the flag reflects the state
            // before this event.
            object.put(StringHelper.decode(""), DailyState.isNewDay());
            object.put(StringHelper.decode(""), position);
            SensorsDataAPI.sharedInstance().track(StringHelper.decode(""), object);
            DailyState.recordToday();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String eventCategory, String eventAction, String eventLabel) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.decode(""), eventCategory);
            object.put(StringHelper.decode(""), eventAction);
            object.put(StringHelper.decode(""), eventLabel);
            object.put(StringHelper.decode(""), DailyState.isNewDay());
            SensorsDataAPI.sharedInstance().track(StringHelper.decode(""), object);
            DailyState.recordToday();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackDuration(String eventCategory, String eventLabel) {
        SwitchableLogUtils.logd(StringHelper.decode(""),
                eventCategory + StringHelper.decode("") + eventLabel);
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.decode(""), eventCategory);
            object.put(StringHelper.decode(""), eventLabel);
            // Elapsed milliseconds since markStart, not seconds as in the interval methods;
            // repeated calls keep measuring from the same start.
            long duration = System.currentTimeMillis() - startTime;
            object.put(StringHelper.decode(""), duration);
            StatisticsTracker.track2(StringHelper.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackInterval(String intervalTitle){
        JSONObject object = new JSONObject();
        try {
            // Shares lastTime with trackEventWithFlag, so interleaved calls measure the gap to
            // whichever of the two ran last.
            long intervalDate = lastTime > 0 ? (System.currentTimeMillis() - lastTime)/(1000) : 0;
            lastTime = System.currentTimeMillis();
            object.put(StringHelper.decode(""), intervalTitle);
            object.put(StringHelper.decode(""), intervalDate);
            StatisticsTracker.track2(StringHelper.decode(""), object);
            SwitchableLogUtils.logd(StringHelper.decode(""), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
