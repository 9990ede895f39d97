/*
 * A static front for ROI event reporting. init must succeed once before trackAdEvent forwards
 * records to RoiStatistics, and all methods share one class lock.
 */
package unnamed;

import android.content.Context;

/**
 * Uroi数据打点入口
 */
public class UroiStats {

    private static volatile boolean initialized = false;

    /**
     * 设置调试模式
     */
    public synchronized static void setDebugEnabled(boolean debug) {
        AppGlobals.setEnabled(debug);
    }

    /**
     * 获取版本号
     */
    public synchronized static String getVersion() {
        return "2.0.0_5.3.0";
    }

    /**
     * 初始化
     */
    public synchronized static void init(Context context, String source) {
        if(!initialized) {
            try {
                RoiStatistics.init(context, source);
                // The flag is set only after init returns. If init throws, the flag stays false
                // and the next call retries.
                initialized = true;
            } catch (Throwable t) {
                AdStatsLog.RawLog.logError("UROIStatsSdk", "init", "exception", t);
            }
        }
        // This is logged on every call, including repeat calls and ones where init threw.
        AdStatsLog.RawLog.logEvent("UROIStatsSdk", "init", "success versionName【", getVersion(), "】");
    }

    /**
     * 打ROI数据
     */
    public synchronized static void trackAdEvent(AdRecord adInfo) {
        if (initialized) {
            try {
                RoiStatistics.reportRoi(adInfo);
            } catch (Throwable e) {
                AdStatsLog.logAdError("UROIStatsSdk", "onAdEvent", "exception", e);
            }
        } else {
            // Events reported before a successful init are dropped, leaving only a log entry.
            AdStatsLog.logAdTag("UROIStatsSdk", "onAdEvent", "need init first");
        }
    }
}
