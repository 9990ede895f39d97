/*
 * Sends custom analytics events through the Sensors Data SDK shared instance. Each static method
 * builds a new JSONObject of event properties from its arguments and passes it with a fixed event
 * name to track. Some property and event names are literals, and others come from TrackingKeys and
 * EventNames, so the pop-up events share keys with those interfaces. A JSONException while
 * building the properties is only printed, and track is then skipped, so that event is not sent.
 */
package com.obraren.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策统计
 */

public class AnalysisTracker {

    // 页面浏览
    public static void trackPageView(String pageName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            // track runs only after every put has succeeded, inside the same try block.
            SensorsDataAPI.sharedInstance().track("page_view", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // 权限设置
    public static void trackPermissionAuthority(String authorityType, String authorityState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("authority_type", authorityType);
            properties.put("authority_state", authorityState);
            SensorsDataAPI.sharedInstance().track("permission_authority", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 按钮点击
    public static void trackAppClick(String pageName, String ckModule) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            properties.put("ck_module", ckModule);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 弹窗展示
    public static void trackPopShow(String popTitle) {
        try {
            JSONObject properties = new JSONObject();
            // Uses the same pop_title key as trackPopClick, so show and click events for one
            // pop-up carry a matching property.
            properties.put(TrackingKeys.KEY_POP_TITLE, popTitle);
            SensorsDataAPI.sharedInstance().track(EventNames.EVENT_POP_SHOW, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 壁纸状态
    public static void trackWallpaper(String wallpaperState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("wallpaper_state", wallpaperState);
            SensorsDataAPI.sharedInstance().track("wallpaper", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 登录
    public static void trackLogIn(String logInType, boolean isLogIn) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("log_in_type", logInType);
            // The flag is stored as a JSON boolean, not as text.
            properties.put("is_log_in", isLogIn);
            SensorsDataAPI.sharedInstance().track("log_in", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 弹窗点击
    public static void trackPopClick(String popTitle, String popButtonElement) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(TrackingKeys.KEY_POP_TITLE, popTitle);
            // The button element is sent alongside the title, so a click can be tied to both the
            // pop-up and the element pressed.
            properties.put(TrackingKeys.KEY_POP_BUTTON_ELEMENT, popButtonElement);
            SensorsDataAPI.sharedInstance().track(EventNames.EVENT_POP_CLICK, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
