package com.obraren.tool.network.volley;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 带自定义请求头的 JSON 请求
 */
public class VolleyJsonRequest extends JsonObjectRequest {

    private final Map<String, String> headers;

    public VolleyJsonRequest(int method, String url, JSONObject body, Map<String, String> headers,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
