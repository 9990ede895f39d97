/*
 * Sends a commerce request for one display position through the request builder inherited from
 * BaseNetRequest. It posts a JSON object holding that position and hands the response or error to
 * the caller's Volley listeners. Failures while building the request are logged instead of thrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 商业化的请求
 */

public class CommerceRequest extends BaseNetRequest {

    private final String tag = getClass().getSimpleName();

    CommerceRequest(Context context) {
        super(context);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    protected String getFunName() {
        return StringHelper.getText("");
    }

    /**
     * Any exception while building the JSON or the request is caught and logged, so in that case
     * neither listener is called.
     */
    void requestCommerce(int showPosition, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringHelper.getText(""));
        try {
            JSONObject param = new JSONObject();
            param.put(StringHelper.getText(""), showPosition);
            // Method 1 is Volley's Request.Method.POST.
            requestBuilder()
                    .setUrl(url)
                    .setParams(param)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(StringHelper.getText(""), StringHelper.getText("") + e.getLocalizedMessage());
        }
    }
}
