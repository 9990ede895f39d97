/*
 * String key constants, grouped by feature in nested interfaces. Interface fields are implicitly
 * public static final, so callers read them as PrefKeys.x or PrefKeys.SignalKeys.y. Every value is
 * its field name in upper snake case, except accountSharedFile and defaultWebView, which are lower
 * case, and no two values repeat. Renaming a field leaves the key unchanged, while editing its
 * string makes readers look up a different entry than before.
 */
package unnamed;

/**
 * sp的Key
 */
public interface PrefKeys {

    String xmossStartShowTime = "XMOSS_START_SHOW_TIME";
    String directLinkPush = "DIRECT_LINK_PUSH";
    String lastInitGdtApkManagerTime = "LAST_INIT_GDT_APK_MANAGER_TIME";
    String pushBtnStatus = "PUSH_BTN_STATUS";
    String requestAddShortcutTimes = "REQUEST_ADD_SHORTCUT_TIMES";
    /**
     * Lower case, unlike the upper-case keys around it.
     */
    String accountSharedFile = "account_shared_file";
    String canLogcatFromSd = "CAN_LOGCAT_FROM_SD";
    String wxLoginInfoKey = "WX_LOGIN_INFO_KEY";
    String hasRequestWifiIndex = "HAS_REQUEST_WIFI_INDEX";
    String xmossShowTimes = "XMOSS_SHOW_TIMES";
    String locationDialogDeniedTime = "LOCATION_DIALOG_DENIED_TIME";
    String defaultWebView = "default_web_view";

    /**
     * Nested interfaces are implicitly static and public, so no instance of PrefKeys is ever
     * needed to reach them.
     */
    interface SignalKeys {
        String signalCounts = "SIGNAL_COUNTS";
        String hasShowFreeWifiAfterSignal = "HAS_SHOW_FREE_WIFI_AFTER_SIGNAL";
        String currentSignal = "CURRENT_SIGNAL";
        String currentLine = "CURRENT_LINE";
    }

    interface ShakeDialogKeys {
        /**
         * 是否已经显示过摇一摇弹框
         */
        String hasShowShakeDialog = "HAS_SHOW_SHAKE_DIALOG";
    }

    interface ScreenKeys {
        String screenRegister = "SCREEN_REGISTER";
    }

    /**
     * Seven keys that together cover times, intervals and a switch.
     */
    interface PlaqueAdKeys {

        String plaqueAdShowTime = "PLAQUE_AD_SHOW_TIME";

        String plaqueAdRecordTime = "PLAQUE_AD_RECORD_TIME";

        String plaqueAdOpenAppTime = "PLAQUE_AD_OPEN_APP_TIME";

        String plaqueAdServerIntervalTime = "PLAQUE_AD_SERVER_INTERVAL_TIME";

        String plaqueAdIntervalTime = "PLAQUE_AD_INTERVAL_TIME";

        String plaqueAdTime = "PLAQUE_AD_TIME";

        String plaqueAdSwitch = "PLAQUE_AD_SWITCH";
    }

    interface CountDownKeys {
        String needCountDown = "NEED_COUNT_DOWN";
        String disconnectRemind = "DISCONNECT_REMIND";
    }

    interface WithdrawKeys {
        String hasShowWithdrawDialog = "HAS_SHOW_WITHDRAW_DIALOG";
    }

    interface AutoSpeedKeys {
        String hasShowAutoSpeed = "HAS_SHOW_AUTO_SPEED";
    }

    interface CleanKeys {
        String clean = "CLEAN";
    }

    /**
     * Holds the largest group, nine keys, mixing counters, flags and times.
     */
    interface FreeWifiKeys {
        String freeWifiOutDialogShowTimes = "FREE_WIFI_OUT_DIALOG_SHOW_TIMES";
        String freeWifiOutFirstLoop = "FREE_WIFI_OUT_FIRST_LOOP";
        String hasShowFreeWifiDialog = "HAS_SHOW_FREE_WIFI_DIALOG";
        String lastCycleTime = "LAST_CYCLE_TIME";
        String freeWifiOutFirstLeftTime = "FREE_WIFI_OUT_FIRST_LEFT_TIME";
        /**
         * The number 2333 appears in both the field name and the value, so the two stay in step.
         */
        String hasShowRewardVideoPosition2333Times = "HAS_SHOW_REWARD_VIDEO_POSITION_2333_TIMES";
        String hasShowRewardVideoPosition2333 = "HAS_SHOW_REWARD_VIDEO_POSITION_2333";
        String freeWifiOutFirstEnterApp = "FREE_WIFI_OUT_FIRST_ENTER_APP";
        String freeWifiPushTimes = "FREE_WIFI_PUSH_TIMES";
    }

    interface ApplyPullbackKeys {
        String applyPullbackStartLoopTimes = "APPLY_PULLBACK_START_LOOP_TIMES";
        String applyPullbackConfigList = "APPLY_PULLBACK_CONFIG_LIST";
        String applyPullbackTimes = "APPLY_PULLBACK_TIMES";
    }

    /**
     * Five denied-time keys, one for each of location tips, camera, storage, location and phone.
     */
    interface PermissionDeniedKeys {
        String locationDeniedTipsTime = "LOCATION_DENIED_TIPS_TIME";
        String cameraDeniedTime = "CAMERA_DENIED_TIME";
        String storageDeniedTime = "STORAGE_DENIED_TIME";
        String locationDeniedTime = "LOCATION_DENIED_TIME";
        String phoneDeniedTime = "PHONE_DENIED_TIME";
    }

    /**
     * Three keys: an animation flag, a percentage and a cache entry.
     */
    interface BatteryKeys {
        String hasShowBatteryTipBtnAnim = "HAS_SHOW_BATTERY_TIP_BTN_ANIM";
        String batteryHealthPercentage = "BATTERY_HEALTH_PERCENTAGE";
        String batteryRemainYearsCache = "BATTERY_REMAIN_YEARS_CACHE";
    }
}
