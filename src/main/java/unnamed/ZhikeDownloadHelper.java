/*
 * Coordinates APK downloads for ad-driven installs: it records each download URL with its app name
 * and package, starts downloads through ZhikeDownloader, and reacts to that downloader's listener
 * callbacks by showing or cancelling a custom progress notification and handing finished files to
 * InstallReminderManager. downloadOrInstall is the main entry: it records the task, registers the
 * listener and a broadcast receiver once, then launches an installed app, installs an already
 * downloaded file, or starts a new download. The notification's button sends a broadcast back to
 * the receiver, which pauses or resumes that download. downloadBatch instead runs a list of
 * downloads one at a time, each started from the previous task's finish callback. The URL-keyed
 * bean map and the notify-key set are shared state, guarded by locking on the map.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AppDownloadInfo;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadPackageRecorder;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZhikeDownloadHelper {

    private static final String downloadAction = StringHelper.decode("");
    private static final String extraDownloadKey = StringHelper.decode("");
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed helper
     * to other threads.
     */
    private static volatile ZhikeDownloadHelper instance;
    /**
     * Held as the application context, so the singleton does not keep the caller's Activity alive.
     */
    private final Context appContext;

    /**
     * BroadcastReceiver是否注册
     */
    private volatile boolean receiverRegistered;

    /**
     * 需要通知栏进度的任务
     */
    private Set<String> notifyKeys = new HashSet<>();
    /**
     * 下载链接映射表
     * 下载链接->信息
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();
    /**
     * Each callback receives the download URL as its key and looks it up in downloadBeans; a URL
     * that never went through addDownloadTask has no bean, so only the notification calls take
     * effect for it.
     */
    private ZhikeDownloadListener downloadListener = new ZhikeDownloadListener() {

        @Override
        public void onFailed(String key) {
            cancelNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                onDownloadEvent(StringHelper.decode(""), downloadBean.getPackageName());
            }
        }

        @Override
        public void onStarted(String key) {
            showNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                onDownloadEvent(StringHelper.decode(""), downloadBean.getPackageName());
            }
        }

        @Override
        public void onPaused(String key) {
            showNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                onDownloadEvent(StringHelper.decode(""), downloadBean.getPackageName());
            }
        }

        @Override
        public void onProgress(String key, int speed, long remainingTime) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean downloadBean = downloadBeans.get(key);
                if (downloadBean != null) {
                    // Throttles notification refreshes: with lastUpdateTime 5000 ms, a callback at
                    // 5800 is skipped (800 < 1000), while one at 6100 redraws and stores 6100.
                    if (System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000) {
                        //每1000ms更新一遍数据
                        showNotification(key);
                        downloadBean.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
        }

        @Override
        public void onCompleted(String key) {
            cancelNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                onDownloadEvent(StringHelper.decode(""), downloadBean.getPackageName());

                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringHelper.decode(""));
                installAppData.setPackageName(downloadBean.getPackageName());
                // The file is only checked for existence after the reminder scan, and the install
                // event fires only when it is a real file.
                File file = new File(ZhikeDownloader.getFilePath(downloadBean.getDownloadUrl()));
                installAppData.setFilePath(ZhikeDownloader.getFilePath(downloadBean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(installAppData);
                if (appContext != null && file.exists() && file.isFile()) {
                    onInstallEvent(StringHelper.decode(""), downloadBean.getPackageName());
                }
            }
        }
    };
    /**
     * Set once when the singleton is built and passed to setWhen, so every notification shows this
     * same timestamp rather than its own start time.
     */
    private long createTime = System.currentTimeMillis();

    private ZhikeDownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Guarded by receiverRegistered, so the listener is added and the receiver registered once per
     * helper. The filter's category and action match what buildPauseIntent puts on the
     * notification button's intent.
     */
    private void registerReceiver() {
        if (!receiverRegistered) {
            ZhikeDownloader.getInstance(appContext).addListener(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(downloadAction);
            intentFilter.addCategory(appContext.getPackageName());

            appContext.registerReceiver(actionReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * The context from the first call builds the singleton; contexts passed later are ignored.
     */
    public static ZhikeDownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloadHelper.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Picks at most onceDownloadNum items whose URL is not already recorded in downloadBeans, not
     * already downloaded, and whose app is not installed, then downloads them one after another.
     * For example, with a limit of 2 and three eligible items, the first two are queued and the
     * third is logged as skipped. A limit of zero or less queues nothing and returns early.
     */
    public void downloadBatch(List<AppDownloadInfo> appInfos, int onceDownloadNum) {

        final List<AppDownloadInfo> onceDownloadItems = new ArrayList<>();
        StringBuilder onceDownloadTitleTextBuilder = new StringBuilder();
        StringBuilder onceDownloadContentTextBuilder = new StringBuilder();
        for (AppDownloadInfo item : appInfos) {
            onceDownloadTitleTextBuilder.append(StringHelper.decode(""));
            onceDownloadTitleTextBuilder.append(item.getPackageName());
            onceDownloadTitleTextBuilder.append(StringHelper.decode(""));

            boolean taskQueueNoFull = onceDownloadItems.size() < onceDownloadNum;
            boolean taskNotExist1 = !downloadBeans.containsKey(item.getDownloadUrl());
            boolean taskNotExist2 = !ZhikeDownloader.isDownloaded(item.getDownloadUrl());
            boolean appNotExist = !AppUtils.isAppInstalled(appContext, item.getPackageName());

            if (taskQueueNoFull && taskNotExist1 && taskNotExist2 && appNotExist) {
                onceDownloadItems.add(item);

                onceDownloadContentTextBuilder.append(StringHelper.decode(""));
                onceDownloadContentTextBuilder.append(item.getPackageName());
                onceDownloadContentTextBuilder.append(StringHelper.decode(""));
                onceDownloadContentTextBuilder.append(item.getDownloadUrl());
                onceDownloadContentTextBuilder.append(StringHelper.decode(""));
            } else {
                LogUtils.logw(null, StringHelper.decode("") + item.getPackageName());
            }
        }
        LogUtils.logw(null, StringHelper.decode("") + onceDownloadNum + StringHelper.decode("") + onceDownloadTitleTextBuilder.toString());

        // Without this return, get(0) below would throw on an empty queue.
        if (onceDownloadItems.size() == 0) {
            LogUtils.logw(null, StringHelper.decode(""));
            return;
        }

        LogUtils.logi(null, StringHelper.decode("") + onceDownloadItems.size() + StringHelper.decode("") + onceDownloadContentTextBuilder.toString());
        // The index shared across callbacks follows which queued item the finished task belongs
        // to. This only holds because each task is started from the previous one's finish, so
        // completions arrive in queue order.
        BaseDownloadTask.FinishListener listener = new BaseDownloadTask.FinishListener() {
            private int index = 0;

            @Override
            public void over(BaseDownloadTask baseDownloadTask) {
                // Detaching the finish listener and the task listener first keeps this task from
                // calling back again after the next download reuses this listener object.
                baseDownloadTask.removeFinishListener(this);

                baseDownloadTask.setListener(null);

                // A task carrying a tag under key 999 is logged as an error, otherwise as info.
                // Both branches report a tracking event for the finished item.
                if (baseDownloadTask.getTag(999) != null) {
                    LogUtils.loge(null, StringHelper.decode("") + index + StringHelper.decode("") +
                            baseDownloadTask.getTag() + StringHelper.decode("") + baseDownloadTask.getPath());

                    AppDownloadInfo appInfo = onceDownloadItems.get(index);
                    trackDownloadEvent(StringHelper.decode(""), appInfo);

                } else {
                    LogUtils.logi(null, StringHelper.decode("") + index + StringHelper.decode("") +
                            baseDownloadTask.getTag() + StringHelper.decode("") + baseDownloadTask.getPath());
                    AppDownloadInfo appInfo = onceDownloadItems.get(index);
                    trackDownloadEvent(StringHelper.decode(""), appInfo);
                }

                //继续下载
                index++;
                // Starts the next item with this same listener, forming the chain. Once the index
                // reaches the queue size, nothing more is started.
                if (index < onceDownloadItems.size()) {
                    AppDownloadInfo appInfo = onceDownloadItems.get(index);
                    LogUtils.logi(null, StringHelper.decode("") + index + StringHelper.decode("") + appInfo.getPackageName() + StringHelper.decode("") + appInfo.getDownloadUrl());
                    trackDownloadEvent(StringHelper.decode(""), appInfo);
                    ZhikeDownloader.getInstance(appContext).downloadWithFinishListener(appInfo.getDownloadUrl(), appInfo.getPackageName(), this);
                } else {
                    LogUtils.logi(null, StringHelper.decode("") + index + StringHelper.decode(""));
                }
            }
        };
        // Only the first item is started here; the rest follow from the listener above.
        AppDownloadInfo appInfo = onceDownloadItems.get(0);
        LogUtils.logi(null, StringHelper.decode("") + appInfo.getPackageName() + StringHelper.decode("") + appInfo.getDownloadUrl());
        ZhikeDownloader.getInstance(appContext).downloadWithFinishListener(appInfo.getDownloadUrl(), appInfo.getPackageName(), listener);
    }

    /**
     * Uploads the event type and package name under the item's plan, ad and source ids, with the
     * plan id converted to a string. Any exception, including a null item, is swallowed, so
     * tracking never interrupts a download.
     */
    public void trackDownloadEvent(String type, AppDownloadInfo appItem) {
        try {
            Map<String, Object> param = new HashMap<>();
            param.put(StringHelper.decode(""), type);
            param.put(StringHelper.decode(""), appItem.getPackageName());
            AdStatHelper.getInstance(appContext).upload(String.valueOf(appItem.getPlanId()), appItem.getAdId(), appItem.getSourceId(), param);
        } catch (Exception e) {
        }
    }

    public void onDownloadEvent(String clickType, String packageName) {

    }

    public void onInstallEvent(String clickType, String packageName) {

    }

    /**
     * 安装和下载
     *
     * @param downloadUrl
     * @param packageName （可为空）
     * @param appName     应用名称（可为空）
     */
    public void startDownload(String downloadUrl, String packageName, String appName) {
        // Reorders the arguments into downloadOrInstall's order and turns off the progress
        // notification. The notification setting only counts if this URL has not been recorded
        // before.
        downloadOrInstall(downloadUrl, appName, packageName, false);
    }

    /**
     * 安装或者下载
     *
     * @param downloadUrl         下载链接
     * @param appName             程序名（可为空）
     * @param packageName         包名（可为空）
     * @param isShowDownloadToast 是否显示通知栏进度
     */
    public void downloadOrInstall(String downloadUrl, String appName, String packageName, boolean isShowDownloadToast) {
        LogUtils.logi(null, StringHelper.decode("") + packageName + StringHelper.decode("") + downloadUrl);
        //如果有文件就直接安装
        addDownloadTask(downloadUrl, appName, packageName, isShowDownloadToast);
        registerReceiver();

        // Checked in this order: an installed app is launched, an already downloaded file is
        // installed and registered with the install reminder, and only otherwise is a new download
        // started with a toast.
        if (AppUtils.isAppInstalled(appContext, packageName)) {
            AppUtils.launchApp(appContext, packageName);
            onDownloadEvent(StringHelper.decode(""), packageName);
        } else if (ZhikeDownloader.isDownloaded(downloadUrl)) {
            File file = new File(ZhikeDownloader.getFilePath(downloadUrl));
            AppUtils.installApk(appContext, file);
            onInstallEvent(StringHelper.decode(""), packageName);


            InstallAppData installAppData = new InstallAppData();
            installAppData.setAdSource(StringHelper.decode(""));
            installAppData.setPackageName(packageName);
            installAppData.setFilePath(ZhikeDownloader.getFilePath(downloadUrl));
            InstallReminderManager.getInstance().scan(installAppData);
        } else {
            //下载
            ZhikeDownloader.getInstance(appContext).download(downloadUrl, appName, false);
            ToastCompat.makeText(appContext, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param packageName
     * @return 如果存在就安装
     */
    public boolean installIfPlanExists(String packageName) {
        // Plans are looked up by package name, so putAdPlan must be called with the package name
        // as its key for this to return true.
        AdPlanDto planDto = adPlans.get(packageName);
        if (planDto != null) {
            //安装
            onInstallEvent(StringHelper.decode(""), packageName);
            return true;
        }
        return false;
    }

    public void putAdPlan(String key, AdPlanDto planDto) {
        adPlans.put(key, planDto);
    }

    /**
     * Draws the progress notification for a download only if its URL is in notifyKeys and has a
     * bean; any other key returns without showing anything. Failures while building or posting are
     * printed and not rethrown.
     */
    private void showNotification(String key) {
        synchronized (downloadBeans) {
            if (!notifyKeys.contains(key)) {
                //不是需要通知栏显示的下载任务 ->不显示通知
                return;
            }
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean == null) {
                return;
            }
            try {
                NotificationCompat.Builder builder;
                builder = new NotificationCompat.Builder(appContext, StringHelper.decode(""));


                RemoteViews contentViews = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                builder.setAutoCancel(false)
                        .setCustomContentView(contentViews)
                        .setWhen(createTime)
                        .setOngoing(false)
                        .setAutoCancel(true)//自动取消
                        .setChannelId(StringHelper.decode(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);


                contentViews.setTextViewText(R.id.download_name, downloadBean.getAppName());
                long totalSize = ZhikeDownloader.getTotalBytes(key);
                long loadedSize = ZhikeDownloader.getSoFarBytes(key);

                contentViews.setTextViewText(R.id.download_size_info, String.format(StringHelper.decode(""), LocalFileUtils.formatBytesText(loadedSize),
                        LocalFileUtils.formatBytesText(totalSize)));
                int progress = ZhikeDownloader.getProgress(key);
                // The progress bar has a fixed maximum of 100, so getProgress is used as a
                // percentage.
                contentViews.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);

                int status = ZhikeDownloader.getStatus(key);
                String state;
                String actionText;
                // -2 is the downloader's paused status, which selects the paused label and the
                // resume button text; every other status gets the running label and the pause
                // text.
                if (status == -2) {
                    //已暂停
                    state = StringHelper.decode("");
                    actionText = StringHelper.decode("");
                } else {
                    state = StringHelper.decode("");
                    actionText = StringHelper.decode("");
                }
                contentViews.setTextViewText(R.id.download_state, state);
                contentViews.setTextViewText(R.id.pause_btn, actionText);
                contentViews.setOnClickPendingIntent(R.id.pause_btn, buildPauseIntent(key));

                Notification notification = builder.build();

                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringHelper.decode(""));

                // Channels exist only from Android O onward. Creating one again with the same id
                // does not duplicate it, so this runs on every refresh.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(StringHelper.decode(""),
                            StringHelper.decode(""), NotificationManager.IMPORTANCE_LOW);
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }
                // The download id doubles as the notification id, which lets cancelNotification
                // remove the same notification and lets each new refresh replace the previous one.
                int notifyId = ZhikeDownloader.getDownloadId(key);
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @param appName
     * @param downloadUrl
     * @param isShowNotification 是否显示通知栏
     */
    private void addDownloadTask(String downloadUrl, String appName, String packageName, boolean isShowNotification) {
        // The first registration for a URL wins: a repeat call leaves both its bean and its
        // notification flag as they were.
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(downloadUrl)) {
                return;
            }
            downloadBeans.put(downloadUrl, new ZhikeDownloadBean(downloadUrl, appName, packageName));
            if (isShowNotification) {
                notifyKeys.add(downloadUrl);
            }
        }
        // The package is recorded even when the URL was already known, because this line sits
        // outside the early return.
        DownloadPackageRecorder.getInstance().addPackage(packageName);
    }

    /**
     * Builds the broadcast behind the pause/resume button, carrying the URL as an extra and
     * targeting this app's package and the category registerReceiver filters on.
     */
    private PendingIntent buildPauseIntent(String downloadUrl) {
        Intent intent = new Intent();
        intent.putExtra(extraDownloadKey, downloadUrl);

        intent.setAction(downloadAction);
        intent.addCategory(appContext.getPackageName());
        intent.setPackage(appContext.getPackageName());
        int id = ZhikeDownloader.getDownloadId(downloadUrl);
        // The request code is the download id shifted right by two, so id 20 gives 5; the shift is
        // arithmetic, so a negative id stays negative.
        id = id >> 2;
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so the button carries the latest URL.
        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return broadcast;
    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Null intents and intents without an action are ignored, and only URLs recorded in
            // downloadBeans are acted on.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(StringHelper.decode(""))) {
                String key = intent.getStringExtra(StringHelper.decode(""));
                if (!TextUtils.isEmpty(key) && isKnownDownload(key)) {
                    int downloadStatus = ZhikeDownloader.getStatus(key);
                    // A paused download is resumed through startDownload, which re-enters
                    // downloadOrInstall. Any other status is paused and the notification redrawn
                    // so its button shows the resume text.
                    boolean isPause = downloadStatus == -2;

                    if (isPause) {
                        //暂停了
                        startDownload(key, null, null);
                    } else {
                        //暂停下载
                        ZhikeDownloader.getInstance(context).pause(key);
                        showNotification(key);
                    }
                }
            }
        }
    };


    /**
     * 下载链接对应的包名，不是经这里下载的链接为 null
     */
    public String getPackageName(String downloadUrl) {
        synchronized (downloadBeans) {
            ZhikeDownloadBean downloadBean = downloadBeans.get(downloadUrl);
            return downloadBean != null ? downloadBean.getPackageName() : null;
        }
    }

    /**
     * Locks the map because the listener and downloadOrInstall can modify it from other threads.
     */
    private boolean isKnownDownload(String key) {
        synchronized (downloadBeans) {
            return downloadBeans.containsKey(key);
        }
    }

    /**
     * Uses the same download id that showNotification posted under. Any exception is printed and
     * ignored.
     */
    private void cancelNotification(String key) {
        try {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringHelper.decode(""));
            int notifyId = ZhikeDownloader.getDownloadId(key);
            notificationManager.cancel(notifyId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A concurrent map, so putAdPlan and installIfPlanExists can run on different threads without
     * locking.
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();
}
