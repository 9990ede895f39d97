/*
 * Defines string keys for ad display statistics, such as summed eCPM, a show-limit timestamp and
 * show counts, grouped under ShowStatKeys.
 */
package com.obraren.analysis;

public interface AdConstants {

    interface ShowStatKeys {
        // 广告总ecpm
        String KEY_SUM_ECPM = "SUM_ECPM";
        // 限制展示的时间戳
        String KEY_LIMIT_SHOW_TIMESTAMP = "LIMIT_SHOW_TIMESTAMP";
        // ecpm在50以上的次数
        String KEY_OVER_50ECPM_TIMES = "OVER_50ECPM_TIMES";
        // 前两天展示次数
        String KEY_FIRST_TWO_DAYS_SHOW_TIMES = "FIRST_TWO_DAYS_SHOW_TIMES";
        String KEY_SHOW_UPLOAD_AD_SHOW_TIMES = "SHOW_UPLOAD_AD_SHOW_TIMES";
    }
}
