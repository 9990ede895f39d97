package com.cyvaza.sdk;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步 http 请求，须在后台线程调用
 */
public final class HttpUtils {

    private static final String TAG = "cyvaZaHttp";

    static OkHttpClient client = new OkHttpClient();

    private HttpUtils() {
    }

    /**
     * 以表单提交参数，把响应文本按回调声明的类型解析后交给回调
     */
    public static <R, T> R post(String url, Map<String, String> params, HttpCallback<R, T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        HttpResponse httpResponse;
        R result = null;
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : null;
            httpResponse = new HttpResponse(response.code(), text);
            if (response.isSuccessful() && text != null) {
                result = parse(text, callback);
            }
        } catch (Exception e) {
            Log.w(TAG, "post " + url + " failed", e);
            httpResponse = new HttpResponse(-1, e.getMessage());
        }
        return callback.onResponse(httpResponse, result);
    }

    private static <R> R parse(String text, HttpCallback<R, ?> callback) {
        Type type = Object.class;
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == HttpCallback.class) {
                type = ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        try {
            return JSON.parseObject(text, type);
        } catch (Exception e) {
            Log.w(TAG, "unexpected response: " + text, e);
            return null;
        }
    }
}
