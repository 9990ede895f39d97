/*
 * Gathers the fallback values used by LockScreenConfig.fromJson, intent extra names, preference
 * key names, three state codes and the Chinese labels used when reporting lock screen events.
 */
package com.x.lockscreen;

/**
 * desc   : 锁屏常量
 */

public interface LockScreenConstants {

    String DEFAULT_AD_POS_ID = "46";
    /**
     * Used as the maxDisplayTimesDaily fallback, so a config without that key gets the largest int
     * as its daily count.
     */
    int DEFAULT_MAX_DISPLAY_TIMES = Integer.MAX_VALUE;
    boolean DEFAULT_OPEN_LOCK_SCREEN = false;
    /**
     * 3 * 60 seconds. fromJson stores this as lockScreenProtect when the key is absent.
     */
    int DEFAULT_LOCK_SCREEN_PROTECT = 3 * 60;
    /**
     * With no configured interval, getDisplayIntervalMillis returns 0.
     */
    int DEFAULT_DISPLAY_INTERVAL_SECONDS = 0;
    String DEFAULT_PLATFORM = "xiaomai";

    String EXTRA_ACTION = "intent_extra_action";
    String EXTRA_SESSION_ID = "intent_extra_sessionId";

    interface PrefKeys {
        String PREF_EARN = "preference_earn";
        String PREF_LOCK_PRIORITY = "sp_lock_priority";
        /**
         * Has the same string as PREF_LOCK_PRIORITY, so both names read and write one preference
         * entry.
         */
        String PREF_LOCK_PRIORITY_ALT = "sp_lock_priority";
        String PREF_LOCK_TIMES = "key_lock_times";
        String PREF_CAN_SHOW_LOCK_SCREEN = "adSdkCanShowLockScreen";
        String PREF_SCENE_SDK_OTHER = "scenesdkother";
        String PREF_SHOWN_CHARGE_SCREEN = "key_shown_charge_screen";
        String PREF_LOCK_AD_STYLE = "adSdkLockAdStyle";
        String PREF_AUTO_POP_AD_TIMES = "key_auto_pop_ad_times";
    }

    /**
     * The codes 0, 1 and 2 stand for off, on and any other state.
     */
    int STATE_OFF = 0;
    int STATE_ON = 1;
    int STATE_OTHER = 2;

    interface LockScreenLabels {
        String LABEL_OPEN_LOCK_SWITCH = "打开锁屏开关";
        String LABEL_CLICK_EARN_CASH = "点击赚现金";
        String LABEL_CLOSE_LOCK_SWITCH = "关闭锁屏开关";
        String LABEL_LOCK_SHOW_VISIBLE = "锁屏展示(可见)";
        String LABEL_DEFAULT_OPEN = "默认打开";
        String LABEL_LOCK_SHOW = "锁屏展示";
        String LABEL_SWIPE_RIGHT_OPEN_AD = "右滑打开广告";
        String LABEL_SYSTEM_BROADCAST_RECEIVED = "收到系统广播";
        String LABEL_SWIPE_LEFT_CLOSE_AD = "左滑关闭广告";
        String LABEL_LOCK_REQUEST_AD = "锁屏请求广告";
        String LABEL_LOCK_CLOSE = "锁屏关闭";
        String LABEL_DEFAULT_CLOSE = "默认关闭";
        String LABEL_TRIGGER_LOCK_SCREEN = "触发拉起锁屏";
        String LABEL_ENTER_LOCK_SETTING = "进入锁屏设置";
    }
}
