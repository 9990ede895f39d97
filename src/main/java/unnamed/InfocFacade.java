/*
 * Static entry point and settings holder for event reporting. The static fields keep the channel,
 * table names, upload interval, retention, callback, policy and auto-post flag, and callers read
 * them through getters. init writes the table name, common values and policy into the InfocConfig
 * singleton and gives the InfocService singleton its context. On the first eligible call it also
 * registers broadcast receivers, schedules a repeating timer and starts the auto poster. report
 * and reportJson wrap values in a ReportItem and enqueue it on the same service, unless the
 * service state is CLOSED.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.cm.base.infoc.base.ActivityLifecycleTracker;
import com.cm.base.infoc.base.InfocConfig;
import com.cm.base.infoc.base.InfocService;
import com.cm.base.infoc.data.InfocCallback;
import com.cm.base.infoc.data.InfocState;
import com.cm.base.infoc.data.ReportItem;
import com.cm.base.infoc.data.UploadPolicy;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.InputStream;

public class InfocFacade {

    private static boolean enabled;

    /**
     * 渠道
     */
    private static String channel;

    /**
     * sdk 版本
     */
    private static String sdkVersion = "3.0.1_s";

    /**
     * 进入 APP 的表格名称
     */
    private static String resumeTableName = "sdk_onResume";

    /**
     * 离开 APP 的表格名称
     */
    private static String pauseTableName = "sdk_onPause";

    /**
     * 上报间隔
     */
    private static int uploadIntervalSec = 30;

    /**
     * 保存天数
     */
    private static int retentionDays = 7;

    /**
     * 初始化时传入的回调
     */
    private static InfocCallback callback;
    /**
     * 数据上传时使用的条件
     */
    private static UploadPolicy uploadPolicy = UploadPolicy.All;
    /**
     * 是否自动上报
     */
    private static boolean autoPostEnabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * 调试模式
     *
     * @param isDebug true 为调试模式
     */
    public static void setDebugMode(boolean isDebug) {
        // The flag is static on InfocLog, so it changes logging for every later caller in the
        // process.
        InfocLog.debugEnabled = isDebug;
    }

    /**
     * 获取 KINFOC 的状态
     *
     * @return KINFOC 的状态
     */
    public static InfocState getState() {
        // This reads the same service field that report checks before it enqueues anything.
        return InfocService.getInstance().state;
    }

    public static InfocCallback getCallback() {
        return callback;
    }

    /**
     * 上报数据 JSON
     *
     * @param tableName 表格名
     * @param queryJson 数据字符串
     * @param isImmed   是否立即发送
     */

    @Deprecated
    public static void reportJson(String tableName, String queryJson, boolean isImmed) {
        // The query text becomes ContentValues here, and the rest follows the same path as report.
        ContentValues cv = SessionUtils.parseQueryToValues(queryJson);
        report(tableName, cv, isImmed);
    }

    public static int getUploadIntervalSec() {
        return uploadIntervalSec;
    }

    public static void setConfigStream(InputStream stream) {
        // Only the reference is stored on the service; this method neither reads nor closes the
        // stream.
        InfocService.getInstance().configStream = stream;
    }

    public static int getRetentionDays() {
        return retentionDays;
    }

    public static void setChannel(String channel) {
        InfocFacade.channel = channel;
    }

    public static UploadPolicy getUploadPolicy() {
        return uploadPolicy;
    }

    public static boolean isAutoPostEnabled() {
        return autoPostEnabled;
    }


    /**
     * 进行 KINFOC SDK 的初始化
     *
     * @param app       应用
     * @param tableName 表格名称
     * @param cv        {@link ContentValues}
     * @param policy    上报数据时所需的条件
     * @param callback  回调，为 null 时关闭自动上报
     */
    public static void init(Application app, String tableName, ContentValues cv,
                            int policy, InfocCallback callback) {

        // A null callback clears autoPostEnabled and nothing here sets it back. A later init with
        // a callback stores that callback but auto-post stays off, and a null callback keeps any
        // earlier one.
        if (callback == null) {
            autoPostEnabled = false;
        } else {
            InfocFacade.callback = callback;
        }

        InfocConfig param = InfocConfig.getInstance();
        param.tableName = tableName;
        param.commonValues = cv;
        param.policy = policy;
        // The initialized flag is set only after table name, common values and policy have been
        // assigned.
        param.initialized = true;

        InfocService service = InfocService.getInstance();
        service.context = app.getBaseContext();
        InfocContext.init(app.getBaseContext());
        // The handler is created only inside this block, so receivers and the alarm are set up at
        // most once per service instance. The block also needs a non-null base context and the
        // service's autoPosterEnabled flag to be set.
        if (service.context != null && service.handler == null && service.autoPosterEnabled) {
            service.handler = new Handler(service.context.getMainLooper());
            try {
                InfocLog.logDebug("initAutoPoster");
                IntentFilter connectivityFilter = new IntentFilter();
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // One receiver instance is registered for all three filters: connectivity changes,
                // locale changes and the timer action.
                service.context.registerReceiver(service.receiver, connectivityFilter);
                IntentFilter localeFilter = new IntentFilter();
                localeFilter.addAction("android.intent.action.LOCALE_CHANGED");
                service.context.registerReceiver(service.receiver, localeFilter);
                IntentFilter timerFilter = new IntentFilter();
                timerFilter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                service.context.registerReceiver(service.receiver, timerFilter);
                Intent timerIntent = new Intent();
                timerIntent.setAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                Context context = service.context;
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, timerIntent, 0);
                // Request code 0 and flags 0 with the same action intent mean that repeated calls
                // resolve to an equal PendingIntent.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, timerIntent, 0);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 0, timerIntent, 0);
                // 12 秒后首次触发，之后每小时一次
                AlarmManager alarmManager = (AlarmManager) service.context.getSystemService("alarm");
                if (alarmManager != null) {
                    // Alarm type 1 is AlarmManager.RTC, a wall-clock alarm that does not wake the
                    // device. The "alarm" service name equals Context.ALARM_SERVICE.
                    alarmManager.setRepeating(1, System.currentTimeMillis() + 12000L, 3600000L, broadcast);
                }
                service.startAutoPoster();
            } catch (Exception e) {
                // Any failure during setup is only logged. The lifecycle tracker below is still
                // registered.
                InfocLog.logException(e);
            }
        }
        // A new tracker is registered on every init call, so calling init twice adds two trackers.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * 上报数据到 KINFOC 后台
     *
     * @param tableName   表格名
     * @param cv          数据{@link ContentValues}
     * @param isImmediate 是否立即发送
     */
    public static void report(String tableName, ContentValues cv, boolean isImmediate) {

        final InfocService service = InfocService.getInstance();

        // When the service is CLOSED the item is dropped with only a debug log; it is not kept for
        // later.
        if (service.state == InfocState.CLOSED) {
            InfocLog.logDebug("上报被关闭");
            return;
        }

        InfocLog.logDebug("上报数据：tableName:" + tableName);

        ReportItem item = new ReportItem();
        if (isImmediate) {
            // Immediate reports get priority 4 and all others get 1. The service's queue decides
            // what those numbers mean for upload order.
            item.priority = 4;
        } else {
            item.priority = 1;
        }
        item.values = cv;
        item.tableName = tableName;
        // The values object is handed over by reference, so changes to cv after this call may
        // reach the queued item.
        service.enqueue(item);
    }
}
