package com.obraren.tool.network.volley;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.DeviceInfoUtils;
import unnamed.HttpResponse;
import unnamed.ResponseData;
import unnamed.VolleyHttpClient;

/**
 * 应用组件的请求：参数放在请求体的 data 里，另带设备信息
 */
public class AppRequestClient extends VolleyHttpClient {

    public static final String KEY_DATA = "data";
    public static final String KEY_DEVICE = "device";

    private final Context context;

    public AppRequestClient(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public <T> HttpResponse execute(ResponseData data, IResponse<T> response) {
        HashMap<String, Object> body = new HashMap<>();
        body.put(KEY_DATA, data.getExtras() == null ? new JSONObject() : new JSONObject(data.getExtras()));
        body.put(KEY_DEVICE, DeviceInfoUtils.buildDeviceInfo(context));
        return super.execute(new ResponseData(data.getCode(), data.getMessage(), data.getHeaders(), body), response);
    }
}
