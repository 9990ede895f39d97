package com.obraren.sceneadsdk.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端 JSON 请求。响应为 {code, msg, data}：code 为 0 时回调 data，否则回调 {@link StarbabaServerError}
 */
public class JsonNetRequest extends JsonObjectRequest {

    public static final int SUCCESS_CODE = 0;

    /** 不带请求体时为 GET，否则为 POST */
    public JsonNetRequest(String baseUrl, String path, JSONObject requestData, String url,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Object tag) {
        super(url, requestData, listener, errorListener);
        setTag(tag);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject json = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            int code = json.optInt("code", SUCCESS_CODE);
            if (code != SUCCESS_CODE) {
                StarbabaServerError error = new StarbabaServerError();
                error.setErrorCode(code);
                error.setMessage(json.optString("msg"));
                return Response.error(error);
            }
            JSONObject data = json.optJSONObject("data");
            return Response.success(data != null ? data : json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
