package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK 的网络请求基类。子类用 {@link #requestBuilder()} 配置请求，{@link RequestBuilder#build()} 后
 * {@link #request()} 交给 {@link NetManager} 的队列
 */
public abstract class BaseNetRequest {

    protected Context mContext;

    protected String url;
    protected String baseUrl;
    protected String path;
    protected JSONObject params;
    protected JSONArray array;
    protected JSONObject extraParams;
    protected Object tag;
    protected int method = Request.Method.POST;
    protected DefaultRetryPolicy retryPolicy;
    protected int successCode = JsonNetRequest.SUCCESS_CODE;

    protected Response.Listener<JSONObject> responseListener;
    protected Response.ErrorListener errorListener;

    protected BaseNetRequest(Context context) {
        mContext = context;
    }

    protected BaseNetRequest(RequestBuilder builder) {
        mContext = builder.context;
        // 没有单独的地址时，标签就是接口路径
        String target = builder.url != null ? builder.url : (builder.tag != null ? String.valueOf(builder.tag) : "");
        baseUrl = NetUrlUtils.getBaseUrl();
        path = target;
        url = target.startsWith("http://") || target.startsWith("https://")
                ? target : NetUrlUtils.buildUrl(baseUrl, target);
        params = builder.params;
        array = builder.array;
        tag = builder.tag != null ? builder.tag : url;
        method = builder.method;
        if (builder.retryPolicy != null) {
            retryPolicy = builder.retryPolicy;
        } else if (builder.retryCount >= 0) {
            retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, builder.retryCount,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        }
        responseListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    /**
     * 接口所属的功能名，是地址的第一段路径
     */
    protected String getFunName() {
        return null;
    }

    protected String getHost() {
        return NetUrlUtils.getBaseUrl();
    }

    protected String getUrl(String path) {
        return NetUrlUtils.buildUrl(getHost(), getFunName(), path);
    }

    protected String getUrl(String funName, String path) {
        return NetUrlUtils.buildUrl(getHost(), funName, path);
    }

    protected String getHostCommerceNew(String path) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getBaseUrl(), getFunName(), path);
    }

    /**
     * 请求体：参数，或以 data 包装的数组
     */
    protected JSONObject transformJson() {
        JSONObject json = params != null ? params : new JSONObject();
        if (array != null) {
            try {
                json.put("data", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public String transformHearer(boolean isCheckToken) throws JSONException {
        return RequestHeaderUtils.buildHeader(mContext).toString();
    }

    protected Request<?> createRequest(String url, JSONObject requestData) {
        JsonNetRequest request = new JsonNetRequest(baseUrl, path,
                method == Request.Method.GET ? null : requestData, url,
                response -> {
                    if (responseListener != null) {
                        responseListener.onResponse(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }, tag);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public void request() {
        NetManager.getInstance(mContext).add(createRequest(url, transformJson()));
    }

    public RequestBuilder requestBuilder() {
        return requestBuilder(mContext);
    }

    public static RequestBuilder requestBuilder(Context context) {
        return new RequestBuilder(context);
    }

    public static class RequestBuilder {

        private final Context context;
        private String url;
        private JSONObject params;
        private JSONArray array;
        private Object tag;
        private int method = Request.Method.POST;
        private int retryCount = -1;
        private DefaultRetryPolicy retryPolicy;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public RequestBuilder setArray(JSONArray array) {
            this.array = array;
            return this;
        }

        public RequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * {@link Request.Method}
         */
        public RequestBuilder setMethod(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public RequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public RequestBuilder setSuccessListener(Response.Listener<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }

        public RequestBuilder setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public BaseNetRequest build() {
            return new NetRequest(this);
        }
    }
}
