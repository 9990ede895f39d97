/*
 * Sends one GET request with an empty JSON parameter object through the base class's request
 * builder, and hands the JSON response or error to the caller's listeners. The URL comes from
 * getUrl with a path from StringHelper. Any exception thrown while building or sending is logged
 * under TAG and swallowed, so neither listener hears of it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import com.obraren.app.StringHelper;

public class ApiRequest  extends BaseNetRequest {

    private static final String TAG = StringHelper.getText("");


    protected ApiRequest(Context context) {
        super(context);

    }

    @Override
    protected String getFunName() {
        return StringHelper.getText("");
    }

    void requestData(final Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        String url = getUrl(StringHelper.getText(""));
        try {
            JSONObject object = new JSONObject();
            requestBuilder()
                    .setUrl(url)
                    .setParams(object)
                    .setSuccessListener(listener)
                    .setErrorListener(error)
                    .setMethod(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
        }
    }


}
