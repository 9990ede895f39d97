/*
 * Network request helper that posts JSON bodies through the base class's request builder. postJson
 * sends a body the caller built to a URL from getUrl, while reportEvent builds a five-field event
 * body itself and targets a URL made from the global base URL. Both pass the outcome to the Volley
 * success and error listeners they are given.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportRequest extends BaseNetRequest {

    private final String tag = StringHelper.decode("");

    protected EventReportRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringHelper.decode("");
    }

    /**
     * 通用json请求提交方法
     *
     * @param json     请求json数据
     * @param listener 回调监听
     */
    protected void postJson(@NonNull JSONObject json, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {

        String url = getUrl(StringHelper.decode(""), StringHelper.decode(""));

        // Method 1 is Volley's POST; the request runs asynchronously and results arrive only
        // through the listeners.
        requestBuilder()
                .setUrl(url)
                .setParams(json)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .request();
    }

    /**
     * 上报事件
     *
     * @param listener  回调监听
     */
    protected void reportEvent(int titleType, String data, String message,
                               String status, String dataIfo,
                               Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {

        // Unlike postJson, this URL is assembled from the global base URL rather than through
        // getUrl.
        String url = NetUrlUtils.buildUrl(NetUrlUtils.getBaseUrl(), StringHelper.decode(""), StringHelper.decode(""));
        // A JSONException from put skips sending entirely, so neither listener is called and the
        // failure is only logged.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringHelper.decode(""), titleType);
            jsonObject.put(StringHelper.decode(""), data);
            jsonObject.put(StringHelper.decode(""), message);
            jsonObject.put(StringHelper.decode(""), status);
            jsonObject.put(StringHelper.decode(""), dataIfo);

            requestBuilder()
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .request();
        } catch (JSONException e) {
            LogUtils.loge( tag, e);
            e.printStackTrace();
        }
    }
}
