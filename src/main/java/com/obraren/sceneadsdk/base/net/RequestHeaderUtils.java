package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.obraren.tool.network.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfoUtils;

/**
 * 请求头：设备与应用信息，登录后带上 token
 */
public final class RequestHeaderUtils {

    private RequestHeaderUtils() {
    }

    public static JSONObject buildHeader(Context context) {
        JSONObject header = DeviceInfoUtils.buildDeviceInfo(context);
        String token = NetworkConfig.getAccessToken();
        if (token != null) {
            try {
                header.put("token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return header;
    }
}
