/*
 * Turns ad display and eCPM figures into behavior events sent through SceneAdSdk.triggerBehavior,
 * and keeps running counts in PreferenceHelper so they last across restarts. The lazily created
 * instance registers three listeners on AdActionDispatcher, and onAdAction forwards ad actions to
 * that dispatcher. reportEcpm and reportVideoShow both call isLimitReached first. That check
 * closes reporting for good once a stored cutoff has passed, and the cutoff is set on first use to
 * the start of the day two days later. The static fields cache preference values in memory, with
 * -1 meaning not yet loaded.
 */
package com.obraren.analysis.behavior;

import android.util.Log;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.utils.DebugHelper;
import com.obraren.tool.utils.SwitchableLogUtils;
import com.obraren.tool.utils.PreferenceHelper;
import com.obraren.toolutil.date.DateUtils;

import unnamed.AdActionDispatcher;
import unnamed.AdEventReporter;
import unnamed.EcpmReportFilter;
import unnamed.SplashEcpmReporter;

public class AdShowReporter {

    /**
     * Prefix for Log.e tags; logEvent joins it with an underscore to the code's description.
     */
    private static final String logTag = "XAX";
    private static volatile AdShowReporter instance;
    /**
     * Running total of the counted eCPM values of 50 or more; -1 means not yet read from the
     * SUM_ECPM preference.
     */
    private static double sumEcpm = -1;
    /**
     * Number of counted eCPM values of 50 or more, which reportEcpm caps at 5; -1 means not yet
     * read from OVER_50ECPM_TIMES.
     */
    private static int over50EcpmTimes = -1;
    /**
     * Epoch millis from which reporting stops; -1 means not yet read from or written to
     * LIMIT_SHOW_TIMESTAMP.
     */
    private static long limitTimestamp = -1;
    /**
     * Running count of video shows from reportVideoShow; -1 means not yet read from
     * FIRST_TWO_DAYS_SHOW_TIMES.
     */
    private static int firstTwoDaysCount = -1;
    /**
     * Set by initialize and checked by onAdAction, so the listeners are registered there if
     * initialize has not run.
     */
    private static boolean initialized;

    /**
     * Resets the shared AdActionDispatcher, adds the splash eCPM, event and filter listeners, then
     * marks the class initialized. getInstance calls it when it creates the instance, and
     * onAdAction calls it if the flag is still false.
     */
    private static void initialize() {
        AdActionDispatcher.getInstance().reset();
        AdActionDispatcher.getInstance()
                .addListener(new SplashEcpmReporter())
                .addListener(new AdEventReporter())
                .addListener(new EcpmReportFilter());

        initialized = true;
    }

    /**
     * Outside debug mode, writes text to Log.e under a tag built from logTag and the code's
     * description. In debug mode, writes a fixed message for each code, plus text, through
     * SwitchableLogUtils. Codes without a case log nothing in debug mode.
     */
    private void logEvent(LogcatCode logcatCode, String text) {
        if (!DebugHelper.isDebug()) {
            Log.e(String.format("%s_%s", logTag, logcatCode.getDesc()), text);
            return;
        }

        switch (logcatCode) {
            case OVER_50ECPM_TIMES:
                SwitchableLogUtils.log("\u5f53\u524d\u8d85\u8fc750ecpm\u4e0a\u62a5\u6b21\u6570\u4e3a\uff1a" + text);
                break;
            case OVER_50ECPM_AVERAGE:
                SwitchableLogUtils.log("\u76ee\u524d\u8d85\u8fc750ecpm\u4e0a\u62a5\u5747\u503c\u4e3a\uff1a" + text);
                break;
            case OVER_50ECPM_SUM:
                SwitchableLogUtils.log("\u76ee\u524d\u8d85\u8fc750ecpm\u4e0a\u62a5\u603b\u503c\u4e3a\uff1a" + text);
                break;
            case CURRENT_ECPM:
                SwitchableLogUtils.log("\u5f53\u524decpm\u503c\u4e3a\uff1a" + text);
                break;
            case OVER_50ECPM_LIMIT:
                SwitchableLogUtils.log("\u76ee\u524d\u8d85\u8fc750ecpm\u4e0a\u62a5\u5173\u952e\u884c\u4e3a\u5df2\u9650\u5236\uff1a"
                        + text);
                break;
            case VIDEO_SHOW_TIMES:
                SwitchableLogUtils.log("\u5f53\u524d\u7d2f\u8ba1\u5e7f\u544a\u5c55\u793a\u6b21\u6570\u4e3a\uff1a" + text);
                break;
            // The two new-user cases log a fixed message and ignore text.
            case NEW_USER_REWARD_VIDEO_SHOW:
                SwitchableLogUtils.log("\u65b0\u624b\u6fc0\u52b1\u89c6\u9891\u5c55\u793a\u6b21\u6570\u4e0a\u62a5\uff1a1");
                break;
            case NEW_USER_REWARD_VIDEO_CLICK:
                SwitchableLogUtils.log("\u65b0\u624b\u6fc0\u52b1\u89c6\u9891\u70b9\u51fb\u6b21\u6570\u4e0a\u62a5:1");
                break;
            default:
                break;
        }
    }

    /**
     * Returns true once reporting is closed. The SHOW_UPLOAD_AD_SHOW_TIMES flag, true by default,
     * is the lasting switch, and when it is false the method returns at once.
     */
    private synchronized boolean isLimitReached() {
        boolean uploadThirdDaysData = PreferenceHelper.getBoolean("SHOW_UPLOAD_AD_SHOW_TIMES", true);
        if (!uploadThirdDaysData) {
            logEvent(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }
        // Reads the stored cutoff only while the cache is -1. If the stored value is also -1, the
        // cutoff is computed and saved, so the two-day window counts from the first call.
        if (limitTimestamp == -1
                && (limitTimestamp = PreferenceHelper.getLong("LIMIT_SHOW_TIMESTAMP", -1L)) == -1) {
            // The offset is 2 * 24 * 3600 * 1000 = 172,800,000 ms, which fits in an int. A first
            // call at any hour of a day gives the start of the day two days later.
            limitTimestamp = DateUtils.startOfDay(System.currentTimeMillis()) + 2 * 24 * 3600 * 1000;
            PreferenceHelper.putLong("LIMIT_SHOW_TIMESTAMP", limitTimestamp);
        }

        // Once the cutoff passes, the flag is set to false, so later calls stop at the first
        // check.
        if (System.currentTimeMillis() >= limitTimestamp) {
            PreferenceHelper.putBoolean("SHOW_UPLOAD_AD_SHOW_TIMES", false);
            logEvent(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }
        return false;
    }

    /**
     * Double-checked lazy singleton; initialize runs inside the lock right after the instance is
     * created.
     */
    public static AdShowReporter getInstance() {
        if (instance == null) {
            synchronized (AdShowReporter.class) {
                if (instance == null) {
                    instance = new AdShowReporter();
                    initialize();
                }
            }
        }
        return instance;
    }

    /**
     * While reporting is open, logs every eCPM but counts only values of 50 or more, and only the
     * first five of those across restarts. Each counted value raises the count and the sum, sends
     * behavior 1061 with the count and behavior 12 with the average, then saves both totals.
     */
    public synchronized void reportEcpm(double ecpm, String position) {
        if (isLimitReached()) {
            return;
        }
        logEvent(LogcatCode.CURRENT_ECPM, String.format("position_%s\uff1a%s", position, ecpm));

        // Values below 50.00 are logged but never counted.
        if (ecpm < 50.00d) {
            return;
        }

        if (over50EcpmTimes == -1) {
            over50EcpmTimes = PreferenceHelper.getInt("OVER_50ECPM_TIMES");
        }

        // The cap check runs before the sum is loaded, so once five values are counted, nothing
        // changes or fires.
        if (over50EcpmTimes >= 5) {
            return;
        }

        if (sumEcpm == -1) {
            sumEcpm = PreferenceHelper.getDouble("SUM_ECPM");
        }

        over50EcpmTimes++;
        sumEcpm += ecpm;

        // Example: with a count of 0 and a sum of 0 stored, eCPMs of 60 and then 80 give a count
        // of 2, a sum of 140 and an average of 70.
        double averageEcpm = sumEcpm / over50EcpmTimes;
        logEvent(LogcatCode.OVER_50ECPM_TIMES, String.valueOf(over50EcpmTimes));
        logEvent(LogcatCode.OVER_50ECPM_AVERAGE, String.valueOf(averageEcpm));
        logEvent(LogcatCode.OVER_50ECPM_SUM, String.valueOf(sumEcpm));
        SceneAdSdk.triggerBehavior(BehaviorCodes.BEHAVIOR_1061, String.valueOf(over50EcpmTimes));
        SceneAdSdk.triggerBehavior(BehaviorCodes.BEHAVIOR_12, String.valueOf(averageEcpm));

        // Saved after the behaviors fire, so a new process resumes from these totals through the
        // -1 cache checks.
        PreferenceHelper.putInt("OVER_50ECPM_TIMES", over50EcpmTimes);
        PreferenceHelper.putDouble("SUM_ECPM", sumEcpm);
    }

    /**
     * Drops actions whose worker has no ad info. Otherwise it registers the listeners if needed
     * and forwards the action and worker to them through the dispatcher.
     */
    public synchronized void onAdAction(AdAction action, AdWorker adWorker) {
        if (adWorker.getAdInfo() == null) {
            return;
        }

        if (!initialized) {
            initialize();
        }

        AdActionDispatcher.getInstance().dispatch(action, adWorker);
    }

    /**
     * While reporting is open, raises the stored show count by one, logs it and sends it as
     * behavior 11; for example, a stored 3 becomes 4 and is saved.
     */
    public synchronized void reportVideoShow() {
        if (isLimitReached()) {
            return;
        }

        if (firstTwoDaysCount == -1) {
            firstTwoDaysCount = PreferenceHelper.getInt("FIRST_TWO_DAYS_SHOW_TIMES");
        }

        firstTwoDaysCount++;
        logEvent(LogcatCode.VIDEO_SHOW_TIMES, String.valueOf(firstTwoDaysCount));
        SceneAdSdk.triggerBehavior(BehaviorCodes.BEHAVIOR_11, String.valueOf(firstTwoDaysCount));

        PreferenceHelper.putInt("FIRST_TWO_DAYS_SHOW_TIMES", firstTwoDaysCount);
    }

    /**
     * Acts only for ad position 1616, the same value as AppBuildConfig.AD_POSITION_REWARD, and
     * sends behavior 1019 with 1. isLimitReached is not consulted here.
     */
    public void onNewUserRewardVideoShow(AdWorker adWorker) {
        if (!"1616".equals(adWorker.getPosition())) {
            return;
        }
        logEvent(LogcatCode.NEW_USER_REWARD_VIDEO_SHOW, "1");
        SceneAdSdk.triggerBehavior(BehaviorCodes.BEHAVIOR_1019, "1");
    }

    /**
     * Same position filter as the show handler, but sends behavior 1020 for a click.
     */
    public void onNewUserRewardVideoClick(AdWorker adWorker) {
        if (!"1616".equals(adWorker.getPosition())) {
            return;
        }
        logEvent(LogcatCode.NEW_USER_REWARD_VIDEO_CLICK, "1");
        SceneAdSdk.triggerBehavior(BehaviorCodes.BEHAVIOR_1020, "1");
    }
}
