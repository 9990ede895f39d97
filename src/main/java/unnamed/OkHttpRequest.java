package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.obraren.content.ContentLog;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.StarbabaServerError;
import com.obraren.sceneadsdk.base.utils.BytesUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求
 */
public final class OkHttpRequest extends BaseNetRequest {
    private ContentRequestBuilder requestConfig;
    private Call call;

    public OkHttpRequest(ContentRequestBuilder builder) {
        super(builder.requestBuilder);
        this.requestConfig = builder;
    }

    private void deliverError(Exception e) {
        if (errorListener == null) {
            return;
        }

        VolleyError volleyError = ErrorConverter.toVolleyError(e);
        if (volleyError != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }

    private Headers buildHeaders() {
        String header = null;
        try {
            header = transformHearer(false);
        } catch (JSONException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }

        if (header != null && !header.isEmpty()) {
            return new Headers.Builder()
                    .add("Authorization", header)
                    .build();
        } else {
            return Headers.of(); // 返回一个空的 Headers 实例
        }
    }

    private RequestBody buildBody() {
        String json = transformJson().toString();
        return RequestBody.create(
                MediaType.parse("application/json"),
                json
        );
    }

    private void handleResponse(Response response) throws IOException {
        ResponseBody body = response.body();

        if (body == null) {
            deliverError(new NullPointerException("\u65e0\u54cd\u5e94\u4f53"));
            return;
        }

        String str = BytesUtils.bytesToString(body.bytes());

        try {
            JSONObject jsonObj = new JSONObject(str);
            int status = jsonObj.optInt("code");
            if (status == successCode) {
                JSONObject data = jsonObj.optJSONObject("data");
                if (responseListener != null) {
                    responseListener.onResponse(data);
                }
            } else {
                String reason = jsonObj.optString("msg");
                StarbabaServerError e = new StarbabaServerError();
                e.setErrorCode(status);
                e.setMessage(reason);
                deliverError(e);
            }
        } catch (JSONException e) {
            deliverError(e);
        }
    }

    private Request buildRequest() {
        return new Request.Builder()
                .url(url)
                .post(buildBody())
                .headers(buildHeaders())
                .build();
    }

    @Override
    public String transformHearer(boolean isCheckToken) throws JSONException {
        String headerStr = super.transformHearer(isCheckToken);
        Map<String, String> header = requestConfig.headers;

        if (!TextUtils.isEmpty(headerStr) && header != null) {
            JSONObject jsonObject = new JSONObject(headerStr);
            for (String key : header.keySet()) {
                if (!jsonObject.has(key)) {
                    jsonObject.put(key, header.get(key));
                }
            }
            return jsonObject.toString();
        }

        return headerStr;
    }

    @Override
    public JSONObject transformJson() {
        return super.transformJson();
    }

    public void setResponseListener(com.android.volley.Response.Listener<JSONObject> responseListener) {
        this.responseListener = responseListener;
    }

    public final void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        responseListener = null;
    }

    public final void execute() {
        call = HttpClientHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dispatchError(OkHttpRequest.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    return;
                }

                dispatchResponse(OkHttpRequest.this, response);
            }
        });
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener listener) {
        this.errorListener = listener;
    }

    public static void dispatchError(OkHttpRequest request, Exception e) {
        request.deliverError(e);
    }

    public static void dispatchResponse(OkHttpRequest request, Response response) throws IOException {
        request.handleResponse(response);
    }
}
