/*
 * Builds one analytics event as a JSON object through chained setters and sends it under a fixed
 * event name via StatisticsManager. create returns a fresh builder, the with methods add fields,
 * and send may be called at any point to send whatever has been put so far.
 */
package unnamed;

import c.x.s.InsideGuideService;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBuilder {

    /**
     * All key and parameter names are resolved through StringHelper once, when the class
     * initializes.
     */
    private static final String EVENT_NAME        = com.obraren.app.StringHelper.getText("");
    private static final String KEY_VALUE         = com.obraren.app.StringHelper.getText("");
    private static final String KEY_TARGET        = com.obraren.app.StringHelper.getText("");
    private static final String KEY_SOURCE        = com.obraren.app.StringHelper.getText("");
    private static final String KEY_TIME          = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_ONE         = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_TWO         = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_THREE       = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_FOUR        = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_FIVE        = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_SIX         = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_SEVEN       = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_EIGHT       = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_NINE        = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_TEN         = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_ELEVEN      = com.obraren.app.StringHelper.getText("");
    public static final  String PARAM_TWELVE      = com.obraren.app.StringHelper.getText("");
    /**
     * Shared by every with call and by send; a key written twice keeps its last value.
     */
    private final JSONObject params;
    private static final String LOG_TAG = InsideGuideService.TAG + com.obraren.app.StringHelper.getText("");

    private EventBuilder() {
        params = new JSONObject();
    }

    public static EventBuilder create() {
        return new EventBuilder();
    }

    /**
     * Stores the value under KEY_SOURCE, while withTarget writes under KEY_VALUE and withSource
     * under KEY_TARGET, so each method name differs from the key it fills.
     */
    public EventBuilder withValue(String value) {
        try {
            params.put(KEY_SOURCE, value);
        } catch (JSONException e) {
            // A failed put is only logged, and the builder is still returned so a chain keeps
            // going.
            LogUtils.loge(LOG_TAG, e);
        }
        return this;
    }

    public EventBuilder withTarget(String target) {
        try {
            params.put(KEY_VALUE, target);
        } catch (JSONException e) {
            LogUtils.loge(LOG_TAG, e);
        }
        return this;
    }

    public EventBuilder withSource(String source) {
        try {
            params.put(KEY_TARGET, source);
        } catch (JSONException e) {
            LogUtils.loge(LOG_TAG, e);
        }
        return this;
    }

    /**
     * The time is stored as a long number, not converted to text.
     */
    public EventBuilder withTime(long time) {
        try {
            params.put(KEY_TIME, time);
        } catch (JSONException e) {
            LogUtils.loge(LOG_TAG, e);
        }
        return this;
    }

    /**
     * Sending does not clear params, so calling send again, or after more with calls, sends the
     * accumulated fields.
     */
    public void send() {
        com.obraren.sceneadsdk.statistics.StatisticsManager statistics =
                com.obraren.sceneadsdk.statistics.StatisticsManager.getInstance(AdStorageHelper.getAppContext());
        statistics.trackEvent(EVENT_NAME, params);
    }
}
