/*
 * Records steps of the new-user flow as Sensors Data events that all share the name NewUserFlow,
 * so each step is told apart only by its activity_state value. Some methods add
 * set_wallpaper_result or is_new_user, and is_new_user comes from the HAS_SHOW_AUTO_SPEED flag in
 * account MMKV, which is false when unset. Every method builds a new JSONObject and handles
 * JSONException by printing it, which also skips the track call.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 新用户流向
 */
public class NewUserFlowTracker {

    /**
     * 用户进入壁纸设置页
     */
    public static void trackEnterWallpaperSettings() {
        // The track call sits after the puts in the same try, so if a put throws, no event is
        // sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "进入壁纸设置页");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户壁纸设置页面返回或设置完成返回
     */
    public static void trackWallpaperSettingReturn() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "壁纸设置页面返回或设置完成返回");
            // The two wallpaper-return methods send the same activity_state and differ only here:
            // this one sends 未设置, while trackSetWallpaperResult sends 设置.
            jsonObject.put("set_wallpaper_result", "未设置");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放全屏视频广告
     */
    public static void trackSpeedAdPlayStart() {
        try {
            // Read on every call, not cached, so the value reflects the flag at the moment the
            // step is tracked.
            boolean isNewUser = MmkvStore.getInstance().getAccountMmkv().getBoolean("HAS_SHOW_AUTO_SPEED", false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "开始播放全屏视频广告");
            // Here is_new_user is sent as the string 是 or 否, as in trackSpeedCompletePageShown and
            // trackNetworkSpeedAnimationShown.
            jsonObject.put("is_new_user", isNewUser ? "是" : "否");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户在加速完成页点击返回
     *
     * @param isSpeedUpFinished 是否加速完成
     */
    public static void trackSpeedUpFinishedClick(boolean isSpeedUpFinished) {
        try {
            boolean isNewUser = MmkvStore.getInstance().getAccountMmkv().getBoolean("HAS_SHOW_AUTO_SPEED", false);
            JSONObject jsonObject = new JSONObject();
            // One method covers both back presses: the argument picks the finished-page state or
            // the unfinished-animation state.
            jsonObject.put("activity_state", isSpeedUpFinished ? "加速完成页点击返回" : "加速动画未完成点击返回");
            // Unlike the string form used elsewhere, this puts the raw boolean, as
            // trackInterstitialAdShown and trackInterstitialAdClosed also do, so the property's
            // value type differs from step to step.
            jsonObject.put("is_new_user", isNewUser);
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示加速完成页
     */
    public static void trackSpeedCompletePageShown() {
        try {
            boolean isNewUser = MmkvStore.getInstance().getAccountMmkv().getBoolean("HAS_SHOW_AUTO_SPEED", false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "展示加速完成页");
            jsonObject.put("is_new_user", isNewUser ? "是" : "否");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求定位权限弹窗
     */
    public static void trackLocationPermissionDialog() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Permission-dialog steps carry no is_new_user, only the state.
            jsonObject.put("activity_state", "请求定位权限弹窗");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示插屏广告
     */
    public static void trackInterstitialAdShown() {
        try {
            boolean isNewUser = MmkvStore.getInstance().getAccountMmkv().getBoolean("HAS_SHOW_AUTO_SPEED", false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "展示插屏广告");
            jsonObject.put("is_new_user", isNewUser);
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示存储权限弹窗
     */
    public static void trackStoragePermissionDialog() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "展示存储权限弹窗");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭插屏广告
     */
    public static void trackInterstitialAdClosed() {
        try {
            boolean isNewUser = MmkvStore.getInstance().getAccountMmkv().getBoolean("HAS_SHOW_AUTO_SPEED", false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "关闭插屏广告");
            // Boolean form again, matching trackInterstitialAdShown, so the show and close events
            // carry the same type.
            jsonObject.put("is_new_user", isNewUser);
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户壁纸设置页面返回或设置完成返回
     */
    public static void trackSetWallpaperResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "壁纸设置页面返回或设置完成返回");
            // Counterpart of trackWallpaperSettingReturn with the same activity_state; only
            // set_wallpaper_result differs.
            jsonObject.put("set_wallpaper_result", "设置");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示网络加速动画
     */
    public static void trackNetworkSpeedAnimationShown() {
        try {
            boolean isNewUser = MmkvStore.getInstance().getAccountMmkv().getBoolean("HAS_SHOW_AUTO_SPEED", false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_state", "展示网络加速动画");
            jsonObject.put("is_new_user", isNewUser ? "是" : "否");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
