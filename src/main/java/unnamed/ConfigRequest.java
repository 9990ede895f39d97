/*
 * Fetches a remote configuration over Volley and turns its JSON into a ViewState. requestConfig
 * builds a GET request with empty params through the BaseNetRequest builder and stores the
 * caller's listener in a field. On success it passes the response through parseConfig and hands
 * the result to that listener. parseConfig fills the scalar fields with fallback defaults and,
 * when a non-empty array of entries is present, maps each element to a ConfigEntry. Failures are
 * only logged, so the listener hears nothing on error or on a null response.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import c.x.s.InsideGuideService;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests the config from the server and parses it.
 *
 */
final class ConfigRequest extends BaseNetRequest {

    private static final String TAG = InsideGuideService.TAG + StringHelper.getText("");

    /**
     * Set by requestConfig and read by the success handler when the response arrives, so a later
     * call replaces it and an earlier response goes to the newest listener.
     */
    private Response.Listener<ViewState> callback;

    ConfigRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringHelper.getText("");
    }

    @NonNull
    ViewState parseConfig(@NonNull JSONObject jo) {

        LogUtils.logd(TAG, jo.toString());

        ViewState state = new ViewState();

        // Each missing key falls back to its default, so an empty object yields disabled, position
        // 30, level 3600, total 5 and every flag false.
        state.enabled = jo.optBoolean(StringHelper.getText(""), false);

        state.position = jo.optInt(StringHelper.getText(""), 30);
        state.level = jo.optInt(StringHelper.getText(""), 3600);
        state.total = jo.optInt(StringHelper.getText(""), 5);
        state.selected = jo.optBoolean(StringHelper.getText(""), false);
        state.expanded = jo.optBoolean(StringHelper.getText(""), false);
        state.checked = jo.optBoolean(StringHelper.getText(""), false);
        state.loading = jo.optBoolean(StringHelper.getText(""), false);
        state.visible = jo.optBoolean(StringHelper.getText(""), false);

        // A key that is absent or explicitly JSON null ends parsing here, leaving items as
        // ViewState starts it.
        if (jo.isNull(StringHelper.getText(""))) {

            return state;
        }

        JSONArray ja = jo.optJSONArray(StringHelper.getText(""));

        // A value that is not an array, or an array with no elements, also returns early, so items
        // is replaced only when there is at least one entry.
        if (ja == null || ja.length() == 0) {

            return state;

        }

        ArrayList<ConfigEntry> items = new ArrayList<>(ja.length());

        for (int i = 0; i < ja.length(); i += 1) {

            ConfigEntry item = new ConfigEntry();
            JSONObject jobj = ja.optJSONObject(i);
            item.setName(jobj.optString(StringHelper.getText("")));
            item.setTitle(jobj.optString(StringHelper.getText("")));
            item.setIconUrl(jobj.optString(StringHelper.getText("")));
            item.setUrl(jobj.optString(StringHelper.getText("")));
            // Unlike the four fields above, which become an empty string when absent, these three
            // become null.
            item.setSubtitle(jobj.optString(StringHelper.getText(""), null));
            item.setTag(jobj.optString(StringHelper.getText(""), null));
            item.setExtra(jobj.optString(StringHelper.getText(""), null));

            items.add(item);
        }

        state.items = items;

        return state;
    }

    void requestConfig(Response.Listener<ViewState> callback) {
        final String url = getUrl(StringHelper.getText(""));
        final JSONObject params = new JSONObject();

        this.callback = callback;

        LogUtils.logd(TAG, url);

        requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // A null body is dropped without calling the listener.
                        if (response == null) return;

                        ViewState config = parseConfig(response);

                        if (ConfigRequest.this.callback != null) {
                            ConfigRequest.this.callback.onResponse(config);
                        }

                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.loge(TAG, volleyError.getMessage());
                    }
                })
                .setMethod(0)
                .build()
                .request();

    }
}
