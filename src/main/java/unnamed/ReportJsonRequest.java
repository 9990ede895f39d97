/*
 * Builds a Volley JSON request on top of BaseNetRequest and sends the outcome to two listeners. An
 * optional, package-visible preListener receives the JSON last returned by transformJson, and the
 * caller's listener receives the server response. The Builder collects settings into a
 * BaseNetRequest.RequestBuilder together with the two listeners, and the constructor wires them
 * into responseListener. createRequest makes a JsonNetRequest whose success and error callbacks go
 * through handleSuccess and handleError. Both log the request details and then call
 * responseListener or errorListener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.JsonNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportJsonRequest extends BaseNetRequest {

    /**
     * Cached by transformJson so responseListener can pass it to preListener; it stays null if
     * transformJson has not run by the time a response arrives.
     */
    private JSONObject transformedJson;

    private final Response.Listener<JSONObject> listener;
    /**
     * Only the package-private Builder.setPreListener can set it, so code outside this package
     * cannot.
     */
    private final Response.Listener<JSONObject> preListener;


    protected ReportJsonRequest(Builder builder) {
        super(builder.requestBuilder);
        this.listener = builder.listener;
        this.preListener = builder.preListener;
        // the pre-listener gets the transformed json before the caller's listener gets the response
        responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (preListener != null) {
                    preListener.onResponse(transformedJson);
                }

                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        };
    }


    @Override
    protected JSONObject transformJson() {
        // Delegates to the base transformation and keeps the result for the preListener call in
        // responseListener.
        transformedJson = super.transformJson();
        return transformedJson;
    }

    @Override
    protected Request<?> createRequest(String url, JSONObject requestData) {

        // Both callbacks capture the url parameter, so the success and error logs show the URL
        // that was actually requested.
        JsonNetRequest request = new JsonNetRequest(baseUrl, path, requestData, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleSuccess(url, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(url, error);
            }
        }, tag);

        // An explicit retryPolicy wins; otherwise the request gets a 30000 ms timeout, 0 retries
        // and a backoff multiplier of 1.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.f));
        }

        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + baseUrl);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + path);
        // Logs extraParams when present, otherwise params, and an empty string when params is null
        // too.
        if (extraParams != null) {
            LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + extraParams.toString());
        } else {
            LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + (params != null ? params.toString() : ""));
        }


        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + url);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        return request;
    }

    /**
     * Runs on a successful response: it logs the request and the response, then passes the
     * response to the responseListener built in the constructor.
     */
    private void handleSuccess(String url, JSONObject response) {

        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + baseUrl);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + path);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + (params != null ? params.toString() : ""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + url);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + (response != null ? response.toString() : ""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    /**
     * Runs on a failed request: it logs the same details plus the error message and passes the
     * error unchanged to errorListener. Neither preListener nor listener is called on failure.
     */
    private void handleError(String url, VolleyError volleyError) {

        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + baseUrl);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + path);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + (params != null ? params.toString() : ""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + url);
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText("") + (volleyError != null ? volleyError.getMessage() : ""));
        LogUtils.logv(StringHelper.getText(""), StringHelper.getText(""));
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }

    /**
     * Settings that BaseNetRequest understands go straight into its RequestBuilder. The two JSON
     * listeners are kept here because the ReportJsonRequest constructor reads them from the
     * builder.
     */
    public static class Builder {

        private final BaseNetRequest.RequestBuilder requestBuilder;

        private Response.Listener<JSONObject> listener;
        private Response.Listener<JSONObject> preListener;

        public Builder(Context context) {
            // One RequestBuilder is created per Builder, so every setter changes the same instance
            // that build later hands to the base constructor.
            requestBuilder = BaseNetRequest.requestBuilder(context);
        }


        /**
         * 设置JsonObject数据的传输
         */
        public ReportJsonRequest.Builder setParams(JSONObject params) {
            this.requestBuilder.setParams(params);
            return this;
        }

        /**
         * 设置JsonArray数据传输
         */
        public ReportJsonRequest.Builder setArray(JSONArray array) {
            requestBuilder.setArray(array);
            return this;
        }

        public ReportJsonRequest.Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            requestBuilder.setRetryPolicy(retryPolicy);
            return this;
        }

        public ReportJsonRequest.Builder setRetryCount(int retryCount) {
            requestBuilder.setRetryCount(retryCount);
            return this;
        }

        public ReportJsonRequest.Builder setListener(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public ReportJsonRequest.Builder setErrorListener(Response.ErrorListener errorListener) {
            requestBuilder.setErrorListener(errorListener);
            return this;
        }

        public ReportJsonRequest.Builder setMethod(int method) {
            requestBuilder.setMethod(method);
            return this;
        }

        /**
         * Package-private, unlike the other setters, so only code in this package can add a
         * preListener.
         */
        ReportJsonRequest.Builder setPreListener(Response.Listener<JSONObject> preListener) {
            this.preListener = preListener;
            return this;
        }

        public ReportJsonRequest.Builder setTag(String tag) {
            requestBuilder.setTag(tag);
            return this;
        }

        /**
         * Each call creates a new request from the current settings, but every request built by
         * one Builder shares its single RequestBuilder.
         */
        public ReportJsonRequest build() {
            return new ReportJsonRequest(this);
        }
    }
}
