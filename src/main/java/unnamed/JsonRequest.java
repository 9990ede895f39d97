/*
 * Fetches a JSON object for a caller-given index through the base class's request builder, passes
 * the reply to the caller's listener and stores its text with LocalConfigStore. requestByIndex
 * must run first, because it saves the listener that onResponse later forwards to.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class JsonRequest extends BaseNetRequest implements Response.Listener<JSONObject> {

    private final String tag = getClass().getSimpleName();
    /**
     * Shared between requestByIndex and onResponse, and each new request replaces it.
     */
    private Response.Listener<JSONObject> listener;

    public JsonRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringHelper.decode("");
    }

    @Override
    public void onResponse(JSONObject response) {
        // The caller's listener hears the reply before it is stored, and a null listener is simply
        // skipped.
        if (listener != null) {
            listener.onResponse(response);
        }
        // A null response becomes an empty string, so neither null nor an empty body reaches
        // saveValue.
        String responseStr = response != null ? response.toString() : "";
        if (!TextUtils.isEmpty(responseStr)) {
            LocalConfigStore.getInstance(mContext).saveValue(responseStr);
        }
    }

    public void requestByIndex(int index, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this.listener = listener;

        // The index is appended as decimal text to the end of the built URL, so index 7 adds "7".
        String url = getUrl(StringHelper.decode("")) + StringHelper.decode("")
                + index;
        try {
            requestBuilder().setUrl(url)
                    .setParams(new JSONObject())
                    .setSuccessListener(this)
                    .setErrorListener(errorListener)
                    .setMethod(0)
                    .build()
                    .request();
        } catch (Exception e) {
            // Errors from building or sending the request are logged and swallowed here, and
            // errorListener is not called for them.
            LogUtils.loge(StringHelper.decode(""), e);
            e.printStackTrace();
        }
    }
}
