/*
 * Builds JSON event payloads and sends each one through StatisticsManager.trackEvent. Each public
 * method fills a fresh JSONObject, usually beginning with DeviceModelInfo.getCode() and the SDK
 * level as strings, then adds fixed or caller-supplied fields. A JSONException only prints its
 * stack trace, so the event is still tracked with whatever fields were put before the failure.
 * reportMapEvent alone puts the caller's eventType in that first slot instead of the device code.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报
 */
public class StatisticsReporter2 {

    /**
     * Every element is followed by the same separator, so ["a","b"] gives a, separator, b,
     * separator, with a trailing separator. An empty list gives an empty string. The list is
     * walked before any null test.
     */
    public static void reportStringList(Context context, List<String> list, boolean prefix) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            builder.append(s);
            builder.append(StringHelper.decode(""));
        }

        // The suffix is non-empty only when prefix is false and the list has at least one item.
        // For example, prefix true or an empty list both give "".
        String suffix = !prefix && list != null && list.size() > 0
                ? StringHelper.decode("") : "";

        JSONObject json = new JSONObject();
        try {
            // Both values are stored as strings through String.valueOf, so SDK level 30 becomes
            // "30" rather than a number.
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), builder.toString());
            json.put(StringHelper.decode(""), suffix);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when a put above failed, sending a partial payload.
        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * Carries no caller data, only the device code, SDK level and three fixed fields.
     */
    public static void reportBasicInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * The message goes in unchanged. With org.json, putting a null value removes that key instead
     * of storing null.
     */
    public static void reportMessage(Context context, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * The smallest fixed payload: device code, SDK level and one fixed field.
     */
    public static void reportVersionOnly(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * A null or empty list gives "". Otherwise the Arrays.toString format is used, so ["a","b"]
     * becomes "[a, b]".
     */
    private static String listToString(List<String> list) {
        if (list != null && list.size() > 0) {
            String[] array = list.toArray(new String[0]);
            return Arrays.toString(array);
        }
        return "";
    }

    /**
     * Appends each plugin's getUrl() followed by a separator, then stores the joined text in its
     * own field beside two fixed fields. The plugin list is walked directly, so it must not be
     * null.
     */
    public static void reportPluginUrls(Context context, List<PluginListBean> plugins) {
        StringBuilder builder = new StringBuilder();
        for (PluginListBean pluginListBean : plugins) {
            builder.append(pluginListBean.getUrl());
            builder.append(StringHelper.decode(""));
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * Both lists are rendered by listToString and joined with fixed text into one field. For
     * example, first ["a"] and second null give fixed text, "[a]", fixed text and "".
     */
    public static void reportTwoLists(Context context, List<String> first, List<String> second) {
        String firstText = listToString(first);
        String secondText = listToString(second);
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode("") + firstText
                    + StringHelper.decode("") + secondText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * Pairs the caller's source string with DeviceModelInfo.getInfo(). The payload has the same
     * shape as reportStringEvent.
     */
    public static void reportStringWithSource(Context context, String source) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), DeviceModelInfo.getInfo());
            json.put(StringHelper.decode(""), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * Sends the device code, SDK level and two fixed fields, with nothing from the caller.
     */
    public static void reportMinimal(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
            json.put(StringHelper.decode(""), StringHelper.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    public static void reportMapEvent(Context context, int eventType, Map<String, Boolean> usedFeatures) {
        JSONObject json = new JSONObject();
        try {
            // The caller's eventType takes the slot that the other methods fill with the device
            // code.
            json.put(StringHelper.decode(""), String.valueOf(eventType));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            // The map is stored as JSON text rather than as a nested object, so {x=true} becomes
            // the string {"x":true}.
            json.put(StringHelper.decode(""), new JSONObject(usedFeatures).toString());
            json.put(StringHelper.decode(""), DeviceModelInfo.getInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * Same fields as reportStringWithSource: the device code, SDK level, getInfo() and the
     * caller's string last.
     */
    public static void reportStringEvent(Context context, String eventType) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), DeviceModelInfo.getInfo());
            json.put(StringHelper.decode(""), eventType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }

    /**
     * Like reportPluginUrls, but the joined URLs are stored behind fixed leading text in a single
     * field, with no separate fixed fields.
     */
    public static void reportPluginUrlsPrefixed(Context context, List<PluginListBean> plugins) {
        StringBuilder builder = new StringBuilder();
        for (PluginListBean pluginListBean : plugins) {
            builder.append(pluginListBean.getUrl());
            builder.append(StringHelper.decode(""));
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.decode(""), String.valueOf(DeviceModelInfo.getCode()));
            json.put(StringHelper.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            json.put(StringHelper.decode(""), StringHelper.decode("") + builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).trackEvent(StringHelper.decode(""), json);
    }
}
