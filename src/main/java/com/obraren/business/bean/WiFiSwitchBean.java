/*
 * Holds on/off settings parsed by fastjson: switchStatus, which the field comment marks as the
 * overall switch, plus per-feature fields. Each is kept as the raw string from JSON, with no
 * conversion to boolean, so callers decide how to compare it.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.StringHelper;

public class WiFiSwitchBean {
    /**
     * 总开关
     */
    @JSONField
    public String switchStatus;

    @JSONField
    public String wallpaperTimeDoubled;

    @JSONField
    public String wallpaperHAlved;

    /**
     * 开关
     */
    @JSONField
    public String appTableScreen;

    /**
     * freeVideoPush
     */
    @JSONField
    public String freeVideoPush;

    /**
     * shakePacket
     */
    @JSONField
    public String shakePacket;

    public String getAppTableScreen() {
        return appTableScreen;
    }

    public String getFreeVideoPush() {
        return freeVideoPush;
    }

    public String getShakePacket() {
        return shakePacket;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public String getWallpaperHAlved() {
        return wallpaperHAlved;
    }

    public String getWallpaperTimeDoubled() {
        return wallpaperTimeDoubled;
    }

    @Override
    public String toString() {
        // Joins pieces from StringHelper.getText with five field values, each followed by a quote.
        // shakePacket is not included, and null fields print as null.
        return StringHelper.getText("") + switchStatus + "'" +
                StringHelper.getText("") + wallpaperTimeDoubled + "'" +
                StringHelper.getText("") + wallpaperHAlved + "'" +
                StringHelper.getText("") + freeVideoPush + "'" +
                StringHelper.getText("") + appTableScreen + "'}";
    }
}
