/*
 * A BaseHttpClient backed by one static Volley queue. execute turns the request data into a
 * VolleyJsonRequest with a method code, URL, a JSON body built from the extras map, and headers.
 * On success, parseResponse picks a list or single generic type from the callback, uses fastjson
 * to parse the whole reply into a ResponseBean, and passes its data on. Network errors and parse
 * errors both reach the callback through deliverError, and cancel and cancelAll act on the same
 * shared queue.
 */
package unnamed;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obraren.app.StringHelper;
import com.obraren.tool.network.core.BaseHttpClient;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.volley.VolleyErrorHelper;
import com.obraren.tool.network.volley.VolleyJsonRequest;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyHttpClient extends BaseHttpClient {

    /**
     * Created when the class is first initialized, so AppDialogUtils.getApplication must already
     * return a context by then; every instance shares this queue.
     */
    public static RequestQueue requestQueue = Volley.newRequestQueue(
            AppDialogUtils.getApplication());

    /**
     * Matches every request, so cancelAll drops everything in the shared queue, including requests
     * added by other instances.
     */
    private final RequestQueue.RequestFilter requestFilter = new RequestQueue
            .RequestFilter() {
        @Override
        public boolean apply(Request<?> request) {
            return true;
        }
    };

    /**
     * Only the bean's data field reaches the caller, and a null callback is skipped.
     */
    private <T> void deliverSuccess(IResponse<T> response, ResponseBean<T> pic1) {
        if (response != null) {
            response.onSuccess(pic1.data);
        }
    }

    private void parseResponse(IResponse response, JSONObject pic) {
        try {
            boolean isCollection = false;
            // The reply is treated as a collection only when the key read through StringHelper is
            // present and holds a JSONArray. A missing key, or an object value under it, selects
            // the single-object type.
            if (pic.has(StringHelper.getText(""))) {
                if (pic.get(StringHelper.getText("")) instanceof JSONArray) {
                    isCollection = true;
                }
            }
            ParameterizedType pic1;
            if (isCollection) {
                pic1 = getListType(response);
            } else {
                pic1 = getType(response);
            }
            // Any exception from the type lookup or from fastjson parsing is reported to the
            // callback as a new ParseError, with no cause attached.
            ResponseBean<Object> responseBean = JSON.parseObject(pic.toString(), pic1);
            deliverSuccess(response, responseBean);
        } catch (Exception e) {
            e.printStackTrace();
            deliverError(response, new ParseError());
        }
    }

    private <T> void deliverError(IResponse<T> response, VolleyError error) {
        if (response != null) {
            Pair<String, String> errorInfo = VolleyErrorHelper.parseError(error);
            response.onFailure(errorInfo.first, errorInfo.second);
        }
    }

    /**
     * A null map gives an empty object, so the request never receives a null body.
     */
    private JSONObject toJsonObject(HashMap<String, Object> extras) {
        JSONObject result = new JSONObject();
        if (extras == null) {
            return result;
        }

        Set<String> keys = extras.keySet();
        for (String key : keys) {
            try {
                // A value that JSONObject.put rejects, such as a NaN double, is skipped after its
                // stack trace is printed, and the remaining keys still go in.
                result.put(key, extras.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 执行请求
     */
    @Override
    public <T> HttpResponse execute(ResponseData data, final IResponse<T> response) {
        // data.getCode supplies the method number and data.getMessage the URL path for buildUrl.
        // execute returns right after queuing, and the IResponse is called later from the
        // listeners below.
        requestQueue.add(new VolleyJsonRequest(toVolleyMethod(data.getCode()),
                buildUrl(data.getMessage()),
                toJsonObject(data.getExtras()),
                buildHeaders(data.getHeaders()),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject pic) {
                        parseResponse(response, pic);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(response, error);
                    }
                }));

        return this;
    }

    private void handleError(IResponse response, VolleyError error) {
        deliverError(response, error);
    }

    /**
     * Maps the client's codes to Volley methods: 1 GET, 2 POST, 3 PUT and 4 DELETE. Any other
     * value, 0 included, becomes TRACE.
     */
    private int toVolleyMethod(int method) {
        int methodType;
        switch (method) {
            case 1:
                methodType = Request.Method.GET;
                break;
            case 2:
                methodType = Request.Method.POST;
                break;
            case 3:
                methodType = Request.Method.PUT;
                break;
            case 4:
                methodType = Request.Method.DELETE;
                break;
            default:
                methodType = Request.Method.TRACE;
                break;
        }
        return methodType;
    }

    /**
     * 取消标志为TAG的网络请求
     */
    @Override
    public void cancel(String tag) {
        // Volley cancels the requests whose tag is this same object, comparing by reference, and
        // throws IllegalArgumentException for a null tag.
        requestQueue.cancelAll(tag);
    }

    @Override
    public void cancelAll() {
        requestQueue.cancelAll(requestFilter);
    }

}
