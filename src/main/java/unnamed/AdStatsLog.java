/*
 * Formats ad-statistics messages and writes them to the Android log at error level under the tag
 * "U_ROI_AdStats". The shorter overloads fill missing arguments with empty strings and lead into
 * logAdEventDetailed, which logs only while AppGlobals.isEnabled() is true. The nested RawLog
 * writes the same formats without that check.
 */
package unnamed;

import android.util.Log;

public class AdStatsLog {

    public static void logAdEvent(String tag, String event, Object p1, Object p2, Object p3) {
        logAdEventDetailed(tag, event, p1, p2, p3, "");
    }

    public static void logAdEventDetailed(String tag, String event, Object p1, Object p2, Object p3, Object p4) {
        if (AppGlobals.isEnabled()) {
            // Example: tag "Splash", event "load", p1 1, p2 null, p3 "x" and p4 "" give "Splash#
            // load(), 1 null x ". The trailing space comes from the empty p4.
            String log = tag + "# " + event + "(), " + p1 + " " + p2 + " " + p3 + " " + p4;
            Log.e("U_ROI_AdStats", log);
        }
    }

    /**
     * Chain: logAdTag calls logAdWithExtra, which calls logAdEvent, which calls
     * logAdEventDetailed. Each step adds an empty string for the next parameter.
     */
    public static void logAdTag(String tag, String event, Object p1) {
        logAdWithExtra(tag, event, p1, "");
    }

    public static void logAdError(String tag, String event, Object param,
                                  Throwable throwable) {
        if (AppGlobals.isEnabled()) {
            // Passing the throwable makes Log append its stack trace after the message.
            Log.e("U_ROI_AdStats", tag + " " + event + " " + param, throwable);
        }
    }

    public static void logAdWithExtra(String tag, String event, Object p1, Object p2) {
        logAdEvent(tag, event, p1, p2, "");
    }

    /**
     * Raw log level - always logs regardless of enabled state.
     */
    public static class RawLog {
        public static void logError(String tag, String event, Object param, Throwable throwable) {
            Log.e("U_ROI_AdStats", tag + " " + event + " " + param, throwable);
        }

        public static void logEvent(String tag, String event, Object p1, Object p2, Object p3) {
            logEventDetailed(tag, event, p1, p2, p3, "");
        }

        public static void logEventDetailed(String tag, String event, Object p1, Object p2, Object p3, Object p4) {
            String log = tag + "# " + event + "(), " + p1 + " " + p2 + " " + p3 + " " + p4;
            Log.e("U_ROI_AdStats", log);
        }
    }
}
