/*
 * Drives a download list of app offers for a UI that learns every state change only through
 * StatusCallback.notifyStatus. loadItems keeps the offer list that findItem searches, so item
 * events arriving before it find nothing and send no statistics. It also tags each offer by
 * installed, downloading or cached state, registers a ConnectivityReceiver, and sends the list as
 * JSON. downloadFile saves an APK to the path from getCacheFile and forwards its progress, error
 * and completion, and the check methods pick a status from storage permission and that file's
 * presence. The Context is held weakly, and release drops the downloader, receiver, list and
 * callback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceDownloadPresenter implements ConnectivityReceiver.ConnectivityListener {
    private BroadcastReceiver receiver;
    private AppOfferDownloader downloader;
    /**
     * This is the very list passed to loadItems, not a copy, so clearing it in release also
     * empties the caller's list.
     */
    private List<OfferInfo> items;
    protected WeakReference<Context> contextRef;
    private StatusCallback statusCallback;

    public ResourceDownloadPresenter(Context context, StatusCallback statusCallback) {
        this.contextRef = new WeakReference<>(context);
        this.statusCallback = statusCallback;
        downloader = new AppOfferDownloader();
    }

    /**
     * 上报下载事件
     *
     * @param eventKey 事件Key
     * @param apkName  APP包名
     */
    private void reportItemEvent(String eventKey, String apkName) {
        // Unknown names, and any name before loadItems, are dropped silently.
        OfferInfo wrapped1 = findItem(apkName);
        if (wrapped1 == null) {
            return;
        }
        sendStatistics(eventKey, wrapped1.getTitle(), wrapped1.getUrl());
    }

    /**
     * 发送统计事件
     *
     * @param eventKey    事件Key
     * @param title       标题
     * @param downloadUrl 下载链接
     */
    private void sendStatistics(String eventKey, String title, String downloadUrl) {
        // All three values must be non-empty and the Context still alive, otherwise nothing is
        // tracked.
        if (TextUtils.isEmpty(eventKey) || TextUtils.isEmpty(title) || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        Context ctx = contextRef.get();
        if (ctx == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringHelper.getText(""), title);
            params.put(StringHelper.getText(""), downloadUrl);
        } catch (JSONException e) {
            // A failed put is only logged; the event is still tracked with whatever parameters
            // were added.
            LogUtils.loge(StringHelper.getText(""), e);
        }
        com.obraren.sceneadsdk.statistics.StatisticsManager.getInstance(ctx).trackEvent(eventKey, params);
    }

    /**
     * 根据apk包名查询OfferInfo
     *
     * @param apkName apk包名
     * @return OfferInfo
     */
    private OfferInfo findItem(String apkName) {
        List<OfferInfo> elements = items;
        if (elements == null) {
            return null;
        }
        OfferInfo result = null;
        // Returns the first offer whose name matches ignoring case, or null.
        for (OfferInfo e : elements) {
            if (e.getName().equalsIgnoreCase(apkName)) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * 获取apk包名对应的文件缓存路径
     *
     * @param apkName apk包名
     * @return 文件路径
     */
    private File getCacheFile(String apkName) {
        // The file name comes from formatting apkName into a pattern with the default Locale,
        // inside the SDK download directory; every status check and download uses this same path.
        return new File(IConstants.Path.DOWNLOAD_DIR, String.format(Locale.getDefault(),
                StringHelper.getText(""), apkName));
    }

    /**
     * 处理本地文件状态
     *
     * @param apkName 文件名
     */
    public void checkFileStatus(String apkName) {
        Context ctx = contextRef.get();
        if (ctx == null) return;
        // An app already installed or being installed gets no callback at all.
        if (com.obraren.sceneadsdk.base.utils.device.AppUtils.isAppInstalled(ctx, apkName)
                || com.obraren.sceneadsdk.base.utils.device.AppUtils.isAppInstalling(ctx, apkName)) {
            return;
        }

        String permStatus = StringHelper.getText("");
        // Without the permission the status stays at its default; with it, the cached file's
        // presence picks one of two values.
        if (ContextCompat.checkSelfPermission(ctx, StringHelper.getText("")) == PackageManager.PERMISSION_GRANTED) {
            File cacheFile = getCacheFile(apkName);
            if (cacheFile.exists() && cacheFile.isFile()) {
                permStatus = StringHelper.getText("");
            } else {
                permStatus = StringHelper.getText("");
            }
        }
        statusCallback.notifyStatus(permStatus, apkName);
    }

    /**
     * 以本应用包名构造Uri并启动对应页面
     */
    public void startPackageIntent() {
        Context ctx = contextRef.get();
        Intent i = new Intent(StringHelper.getText(""));
        // The Uri carries this app's own package name, and a failed startActivity is printed
        // rather than thrown.
        Uri uri = Uri.fromParts(StringHelper.getText(""), ctx.getPackageName(), null);
        i.setData(uri);
        try {
            ctx.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemStarted(String name) {
        OfferInfo wrapped = findItem(name);
        if (wrapped == null) return;

        // The status callback fires before the statistics event, and both happen only for a known
        // offer.
        statusCallback.notifyStatus(StringHelper.getText(""), name);
        sendStatistics(StringHelper.getText(""), wrapped.getTitle(), wrapped.getUrl());
    }

    /**
     * 检测本地文件是否已存在，不存在时回调对应状态
     *
     * @param name apk包名
     */
    public void verifyLocalFile(String name) {
        File cacheFile = getCacheFile(name);
        // If installApk reports success nothing else happens; otherwise a status is sent only when
        // the file is missing, so an existing file that fails to install produces no callback.
        if (com.obraren.sceneadsdk.base.utils.device.AppUtils.installApk(contextRef.get(), cacheFile)) {
            return;
        }
        if (!cacheFile.exists() || !cacheFile.isFile()) {
            statusCallback.notifyStatus(StringHelper.getText(""), name);
        }
    }

    /**
     * 取消对应的下载请求
     *
     * @param apkName apk包名
     */
    public void cancelDownload(String apkName) {
        downloader.cancel(apkName);
    }

    /**
     * 初始化app offer信息
     *
     * @param wraps offer信息列表
     */
    public void loadItems(List<OfferInfo> wraps) {
        Context ctx = contextRef.get();
        Set<String> downloadingApks = downloader.getDownloadingNames(ctx);
        List<String> completedApks = com.obraren.sceneadsdk.base.utils.device.AppUtils.getPackageNames(ctx);
        items = wraps;
        JSONArray array = new JSONArray();
        String apkName, isApkReady;
        for (int index = 0; index < wraps.size(); index++) {
            OfferInfo wrapped = wraps.get(index);
            apkName = wrapped.getName();
            // An installed package's type depends on whether it is also in the downloading set;
            // any other package's type depends on whether its cached APK exists.
            if (completedApks != null && completedApks.contains(apkName)) {
                isApkReady = StringHelper.getText(
                        downloadingApks != null && downloadingApks.contains(apkName) ? "" : "");
                wrapped.setOfferType(isApkReady);
            } else {
                File f = getCacheFile(apkName);
                isApkReady = StringHelper.getText(
                        f.exists() && f.isFile() ? "" : "");
                wrapped.setOfferType(isApkReady);
            }
            try {
                // Items keep their list positions; an item whose JSON fails is logged and not
                // stored at its index.
                array.put(index, wrapped.toJson());
            } catch (JSONException e) {
                LogUtils.loge(StringHelper.getText(""), e);
            }
        }

        // Repeated loadItems calls reuse the existing receiver instead of registering another.
        if (receiver == null) {
            receiver = ConnectivityReceiver.register(ctx, this);
        }
        statusCallback.notifyStatus(StringHelper.getText(""), array.toString());
    }

    /**
     * 下载offer并回调对应Offer的状态
     *
     * @param downloadUrl offer下载地址
     * @param apkName     apk包名
     */
    public void downloadFile(String downloadUrl, final String apkName) {
        final String targetPath = getCacheFile(apkName).getPath();
        downloader.download(downloadUrl, targetPath, apkName, new com.liulishuo.filedownloader.FileDownloadSampleListener() {

            @Override
            protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int totalProgress, int sofarProgress) {
                // Percentage from the second and third arguments as a float string: 250 and 1000
                // give 250*100.0f/1000 = 25.0, and a zero third argument yields Infinity or NaN
                // instead of throwing.
                statusCallback.notifyStatus(StringHelper.getText(""),
                        task.getTag(), String.valueOf(totalProgress * 100.0f / sofarProgress));
            }

            @Override
            protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                statusCallback.notifyStatus(StringHelper.getText(""), task.getTag());
            }

            @Override
            protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                // The task tag is cast to String and used as the offer name for both the callback
                // and the completion event.
                String name = (String) task.getTag();
                statusCallback.notifyStatus(StringHelper.getText(""), name);
                reportItemEvent(StringHelper.getText(""), name);
            }

        });

        // This event is reported as soon as the download is requested, however the download ends.
        reportItemEvent(StringHelper.getText(""), apkName);
    }

    @Override
    public void onItemStatusChecked(String name) {
        Context ctx = contextRef.get();
        String permStatus = StringHelper.getText("");
        // Same choice as checkFileStatus but without the installed check, and a collected Context
        // just leaves the default status.
        if (ctx != null && ContextCompat.checkSelfPermission(ctx, StringHelper.getText(""))
                == PackageManager.PERMISSION_GRANTED) {
            File cacheFile = getCacheFile(name);
            if (cacheFile.exists() && cacheFile.isFile()) {
                permStatus = StringHelper.getText("");
            } else {
                permStatus = StringHelper.getText("");
            }
        }
        statusCallback.notifyStatus(permStatus, name);
    }

    /**
     * 释放该presenter中持有的资源
     */
    public void release() {
        // 清空offer的下载请求
        if (downloader != null) {
            downloader.release();
            downloader = null;
        }
        if (receiver != null) {
            // The Context is unregistered and cleared only inside this branch, so when no receiver
            // was registered contextRef is kept.
            if (contextRef != null) {
                Context ctx = contextRef.get();
                if (ctx != null) {
                    ctx.unregisterReceiver(receiver);
                }
                contextRef.clear();
                contextRef = null;
            }
            receiver = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        if (statusCallback != null) {
            statusCallback = null;
        }
    }

}
