package com.obraren.tool.statistics.internal.crashreport;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Preferences of the crash reporter.
 */
public class CrashReportPrefs {

    static final String PREFS_NAME = "crash_report_prefs";

    public static void putString(String key, String value) {
        Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
