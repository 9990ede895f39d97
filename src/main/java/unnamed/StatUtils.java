/*
 * Builds and formats statistics records. createStat fills a Stat with the current session id and
 * cache time, marking it as neither upload-enabled nor uploaded. buildUploadJson turns a list of
 * such records into one upload object and adds each record's age since caching. parseEventNames
 * reads names from a config array. The handler helpers start a named HandlerThread and return a
 * Handler bound to its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.utils.ClockUtils;
import com.obraren.sceneadsdk.base.utils.SessionUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>为统计记录提供的工具类</p>
 */
public final class StatUtils {

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        return createHandlerThread(name, null);
    }

    /**
     * 根据事件名称和事件额外的内容构建一个Stat
     *
     * @param eventName    事件名称
     * @param eventContent 事件内容
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject eventContent) {
        Stat stat = new Stat();
        stat.sessionId = SessionUtils.getSessionId();
        stat.eventName = eventName;
        // A null content is stored as an empty string, and buildUploadJson later treats that as an
        // empty object.
        stat.content = eventContent == null ? "" : eventContent.toString();
        stat.statCacheTime = ClockUtils.currentTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    public static void logError(String msg) {

    }

    /**
     * 构建上报json串
     *
     * @param stat               事件列表
     * @param currentWeatherInfo 写入每条事件内容的数值
     */
    @Nullable
    public static JSONObject buildUploadJson(List<Stat> stat, long currentWeatherInfo) {
        final JSONObject json = new JSONObject();
        final JSONArray array = new JSONArray();
        try {
            // The report time is read once, so every item's age uses the same reference. For
            // example, a record cached at 1000 and reported at 4500 gets an age of 3500.
            long currentReportTime = ClockUtils.currentTime();
            String currentSessionId = SessionUtils.getSessionId();

            for (Stat s : stat) {
                JSONObject jsonItem = new JSONObject();
                jsonItem.put(StringHelper.getText(""), s.eventName);
                jsonItem.put(StringHelper.getText(""), s.sessionId);

                JSONObject content;
                if (TextUtils.isEmpty(s.content)) {
                    content = new JSONObject();
                } else {
                    // Content that is not valid JSON throws here. The loop stops, the array is
                    // never added, and the method returns null, so earlier items are lost too.
                    content = new JSONObject(s.content);
                }
                // Each item's content gets the current session, the caller's value and the
                // record's own session, so an item cached in an earlier session keeps both ids.
                content.put(StringHelper.getText(""), currentSessionId);
                content.put(StringHelper.getText(""), currentWeatherInfo);
                content.put(StringHelper.getText(""), s.sessionId);
                jsonItem.put(StringHelper.getText(""), content);
                jsonItem.put(StringHelper.getText(""), currentReportTime - s.statCacheTime);

                array.put(jsonItem);
            }
            json.put(StringHelper.getText(""), array);
        } catch (JSONException e) {
            logError(StringHelper.getText("") + e);
        }
        // The result is null only when the array was never added. An empty list still returns an
        // object holding an empty array.
        return json.has(StringHelper.getText("")) ? json : null;
    }

    /**
     * 根据配置解析出事件名称列表
     *
     * @param config 数据格式为json
     */
    @Nullable
    public static List<String> parseEventNames(JSONObject config) {
        if (config == null) {
            return null;
        }
        JSONArray array = config.optJSONArray(StringHelper.getText(""));
        if (array == null || array.length() == 0) {
            return null;
        }
        List<String> eventNames = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // optString returns an empty string for a missing key, so such entries add an empty
            // name rather than being skipped.
            String key = array.optJSONObject(i).optString(StringHelper.getText(""));
            eventNames.add(key);
        }
        return eventNames;

    }

    @NonNull
    public static Handler createHandlerThread(@NonNull String name, @Nullable Handler.Callback callback) {
        // The thread is started before getLooper because getLooper waits until the thread has
        // prepared its looper. The thread is never quit here, so the caller must quit the looper
        // when done.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);
    }
}
