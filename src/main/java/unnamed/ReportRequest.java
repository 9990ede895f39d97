package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ReportRequest extends BaseNetRequest {
    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringHelper.decode("");
    }

    @Override
    protected String getUrl(String path) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getBaseUrl(), getFunName(), path);
    }

    public void sendReport(final int errorCode, final String errorMsg) {
        String url = getUrl(StringHelper.decode(""));
        try {
            JSONObject requestData = new JSONObject();
            requestData.put(StringHelper.decode(""), errorCode);
            requestData.put(StringHelper.decode(""), errorMsg);
            requestBuilder().setUrl(url)
                    .setParams(requestData)
                    .setSuccessListener(response -> LogUtils.logd(StringHelper.decode(""),
                            StringHelper.decode("") + errorCode + StringHelper.decode("") + errorMsg
                                    + StringHelper.decode("")))
                    .setErrorListener(e -> LogUtils.logd(StringHelper.decode(""),
                            StringHelper.decode("") + e.getMessage()))
                    .setRetryCount(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * web、http UA上报接口
     */
    public void sendWithUserAgent(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringHelper.decode(""));
        try {
            JSONObject requestData = new JSONObject();
            String web = Machine.getUserAgentWeb();
            String http = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(web)) {
                requestData.put(StringHelper.decode(""), URLEncoder.encode(web));
            }

            if (!TextUtils.isEmpty(http)) {
                requestData.put(StringHelper.decode(""), URLEncoder.encode(http));
            }

            requestBuilder().setUrl(url)
                    .setParams(requestData)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendWithUserAgentLogged(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringHelper.decode(""));
        Log.i(StringHelper.decode(""), StringHelper.decode("") + url);
        try {
            JSONObject requestData = new JSONObject();
            String web = Machine.getUserAgentWeb();
            String http = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(web)) {
                requestData.put(StringHelper.decode(""), URLEncoder.encode(web));
            }

            if (!TextUtils.isEmpty(http)) {
                requestData.put(StringHelper.decode(""), URLEncoder.encode(http));
            }

            ((NetRequest) NetRequest.requestBuilder(mContext)
                    .setUrl(url)
                    .setParams(requestData)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build())
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendCode(final int errorCode) {
        String url = getUrl(StringHelper.decode(""));
        try {
            JSONObject requestData = new JSONObject();
            requestData.put(StringHelper.decode(""), errorCode);
            requestBuilder().setUrl(url)
                    .setParams(requestData)
                    .setSuccessListener(response -> LogUtils.logd(StringHelper.decode(""),
                            StringHelper.decode("")))
                    .setErrorListener(e -> LogUtils.logd(StringHelper.decode(""),
                            StringHelper.decode("") + e.getMessage()))
                    .setRetryCount(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
