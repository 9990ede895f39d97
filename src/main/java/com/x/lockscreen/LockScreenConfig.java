/*
 * Immutable lock screen settings, built only by fromJson because the constructor is private. Each
 * key that is missing from the JSON falls back to its default in LockScreenConstants. The source
 * JSON text is kept for getRawJson, and the getters convert second-based fields to milliseconds.
 */
package com.x.lockscreen;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * desc   : 锁屏配置信息
 */

public final class LockScreenConfig {

    private String adPosId;
    private int maxDisplayTimesDaily;
    private String platform;
    private int lockScreenProtect;
    private int displayIntervalSeconds;
    private boolean openLockScreen;
    private String json;

    private LockScreenConfig() {
    }

    public static LockScreenConfig fromJson(JSONObject jsonObject) {
        LockScreenConfig config = new LockScreenConfig();
        config.openLockScreen = jsonObject.optBoolean("openLockScreen", LockScreenConstants.DEFAULT_OPEN_LOCK_SCREEN);
        config.lockScreenProtect = jsonObject.optInt("lockScreenProtect", LockScreenConstants.DEFAULT_LOCK_SCREEN_PROTECT);
        config.displayIntervalSeconds = jsonObject.optInt("displayIntervalSeconds", LockScreenConstants.DEFAULT_DISPLAY_INTERVAL_SECONDS);
        // The default Integer.MAX_VALUE means a config without this key sets no practical daily
        // limit.
        config.maxDisplayTimesDaily = jsonObject.optInt("maxDisplayTimesDaily", LockScreenConstants.DEFAULT_MAX_DISPLAY_TIMES);
        config.platform = jsonObject.optString("platform", LockScreenConstants.DEFAULT_PLATFORM);
        config.adPosId = jsonObject.optString("adPosId", LockScreenConstants.DEFAULT_AD_POS_ID);
        config.json = jsonObject.toString();
        return config;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public long getDisplayIntervalMillis() {
        // The factor is a long, so the product is computed in long arithmetic: 3600 seconds gives
        // 3600000.
        return displayIntervalSeconds * TimeUnit.SECONDS.toMillis(1);
    }

    public String getPlatform() {
        return platform;
    }

    public int getLockScreenProtectMillis() {
        // Computed in int arithmetic, unlike getDisplayIntervalMillis. The default of 180 seconds
        // gives 180000.
        return lockScreenProtect * 1000;
    }

    public boolean isOpenLockScreen() {
        return openLockScreen;
    }

    public int getMaxDisplayTimesDaily() {
        return maxDisplayTimesDaily;
    }

    public String getRawJson() {
        return json;
    }
}
