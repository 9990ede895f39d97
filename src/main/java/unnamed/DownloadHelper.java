/*
 * Runs DownloadManager downloads that keep going after an Activity closes, because the helper
 * holds only the application Context. After a download finishes it installs the file, and it can
 * open a chosen package once that package is installed. getInstance builds one shared helper,
 * whose constructor registers two receivers. downloadAsync enqueues a request on a new thread and
 * records it in the id map and the name lists. When both lists are empty, releaseIfIdle
 * unregisters the receivers and clears the instance, so the next getInstance builds a fresh
 * helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 跟activity没关系的下载类，可以开始下载的时候返回主页或者关闭弹框，都不会影响下载回调
 */
public class DownloadHelper {

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built helper.
     */
    private static volatile DownloadHelper instance;

    private Context appContext;
    private DownloadManager downloadManager;
    /**
     * Links each enqueued download id to its recorded name, so the file receiver can tell which
     * entry to drop from downloadingNames.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;
    /**
     * Names of enqueued downloads that have not finished yet. The list is synchronized because
     * download threads add to it while receiver callbacks remove from it.
     */
    private List<String> downloadingNames;
    /**
     * Package names to launch once their install broadcast arrives. Entries are added only when
     * install is true and a name is given.
     */
    private List<String> installNames;
    private BroadcastReceiver completeReceiver;
    private BroadcastReceiver fileReceiver;

    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        downloadingNames = Collections.synchronizedList(new ArrayList<String>());
        installNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIdToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Setting instance to null here lets the next getInstance build a new helper that registers
     * fresh receivers.
     */
    private void release() {
        appContext.unregisterReceiver(completeReceiver);
        appContext.unregisterReceiver(fileReceiver);
        downloadingNames.clear();
        installNames.clear();
        downloadIdToName.clear();
        instance = null;
    }

    /**
     * Only the application Context is kept, so passing an Activity does not hold that Activity.
     */
    public static DownloadHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (DownloadHelper.class) {
                if (null == instance) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 销毁，手动销毁，请注意不要出现下载中又销毁的错误
     */
    public static void destroy() {
        if (null != instance) {
            instance.release();
        }
    }

    /**
     * 在子线程中开始下载
     *
     * @param fileName 文件名字
     * @param url      下载地址
     */
    public void downloadAsync(final String fileName, final String url, final String name, final boolean install) {
        // Each call starts its own thread, so concurrent downloads are enqueued in no fixed order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(fileName, url, name, install);
            }
        }).start();
    }

    private void startDownload(String fileName, String url, String name, boolean install) {
        // Fetched lazily on the first download. The file receiver uses this field later, after at
        // least one enqueue has set it.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringHelper.decrypt(""));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String saveName = fileName;
            if (saveName == null) {
                saveName = String.valueOf(System.currentTimeMillis());
            }
            // The suffix is appended only when it is missing, so a name that already ends with it
            // is not doubled.
            if (!saveName.endsWith(StringHelper.decrypt(""))) {
                saveName += StringHelper.decrypt("");
            }

            //保存路径
            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_DIR, saveName);
            request.setDescription((fileName == null ? "" : fileName) + StringHelper.decrypt(""));

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringHelper.decrypt(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            // With an empty name, the id string stands in as the name. For example, id 42 is
            // tracked as "42", so it still keeps the helper alive. Such downloads never enter
            // installNames, so the install flag is ignored for them.
            if (!TextUtils.isEmpty(name)) {
                downloadIdToName.put(downloadId, name);
                downloadingNames.add(name);
                if (install) {
                    installNames.add(name);
                }
            } else {
                downloadIdToName.put(downloadId, String.valueOf(downloadId));
                downloadingNames.add(String.valueOf(downloadId));
            }
        } catch (Exception e) {
            final String finalFileName = fileName;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastCompat.makeText(appContext, finalFileName + StringHelper.decrypt(""), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void registerReceivers() {
        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringHelper.decrypt(""))) {
                    Uri uri = intent.getData();
                    // The scheme-specific part of the data URI is taken as the package name. It is
                    // launched only if it was queued in installNames, and it is removed after the
                    // launch.
                    String packageName = uri.getSchemeSpecificPart();
                    if (installNames.contains(packageName)) {
                        AppUtils.launchApp(context, packageName);
                        installNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter completeFilter = new IntentFilter();
        completeFilter.addAction(StringHelper.decrypt(""));
        completeFilter.addDataScheme(StringHelper.decrypt(""));
        appContext.registerReceiver(completeReceiver, completeFilter);
        fileReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringHelper.decrypt(""))) {
                    // A missing extra gives -1. A query for that id matches no row, so nothing is
                    // installed, and the lookup returns null, so nothing is removed from
                    // downloadingNames.
                    long downloadId = intent.getLongExtra(StringHelper.decrypt(""), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    String filePath = null;
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // Above API 23, the column holds a URI string that is converted to a
                            // path. At or below API 23, the other column is read as a path
                            // directly.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                String fileUri = cursor.getString(cursor.getColumnIndex(StringHelper.decrypt("")));
                                if (fileUri != null) {
                                    filePath = Uri.parse(fileUri).getPath();
                                }
                            } else {
                                filePath = cursor.getString(cursor.getColumnIndex(StringHelper.decrypt("")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Installation is attempted for every finished download that has a path,
                    // whether or not it was flagged. The install flag only decides whether the app
                    // is launched afterwards.
                    if (filePath != null) {
                        AppUtils.installApk(appContext, new File(filePath));
                    }
                    String name = downloadIdToName.get(downloadId);
                    downloadingNames.remove(name);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(fileReceiver, new IntentFilter(StringHelper.decrypt("")));
    }

    /**
     * Called after each finished download and each launched install. A flagged package that never
     * gets installed keeps the receivers registered.
     */
    private void releaseIfIdle() {
        if (downloadingNames.isEmpty() && installNames.isEmpty()) {
            release();
        }
    }
}
