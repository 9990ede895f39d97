/*
 * Downloads a plugin file through the Android system DownloadManager and reports the result back
 * to the PluginDownloadTask base. download() builds a hidden, no-roaming request aimed at the
 * given file path and enqueues it, and only then registers a broadcast receiver. Each broadcast
 * makes checkDownloadStatus() look up the queued id; success calls prepareDownload() and failure
 * calls onFailure(), and both unregister the receiver. The base class supplies context, getUrl(),
 * logInfo() and these callbacks.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

class DownloadManagerTask extends PluginDownloadTask {

    /**
     * Id returned by enqueue(). It stays 0 until a request is queued and is the only filter used
     * when querying status.
     */
    private long downloadId;
    /**
     * Set lazily in download(). checkDownloadStatus() relies on it, which holds because the
     * receiver is registered only after a successful enqueue.
     */
    private DownloadManager downloadManager;
    // 下载标题
    private String downloadTitle = StringHelper.getText("");
    // 下载描述
    private String downloadDescription = StringHelper.getText("");
    /**
     * Any matching broadcast re-checks status by downloadId, so a broadcast for another download
     * just reads this task's row again.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            checkDownloadStatus();
        }
    };

    DownloadManagerTask(@NonNull Context context, PluginListBean pluginBean, @NonNull String key) {
        super(context, pluginBean, key);
    }

    /**
     * Reads the first row for downloadId and does nothing if the cursor is empty. Paused, pending
     * and running wait for the next broadcast. Both final states close the cursor before calling
     * back, then stop listening so a later broadcast cannot report the same result twice.
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(StringHelper.getText("")));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成
                    c.close();
                    prepareDownload();
                    if (context != null && downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败
                    LogUtils.logw(StringHelper.getText(""), StringHelper.getText(""));
                    c.close();
                    onFailure(StringHelper.getText(""));
                    if (context != null && downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
            }
        }
    }

    @Override
    protected String getUrl() {
        String url = super.getUrl();
        // String.replace swaps every literal occurrence of the first StringHelper text for the
        // second, with no regex matching.
        url = url.replace(StringHelper.getText(""), StringHelper.getText(""));
        return url;
    }

    @Override
    void download(String url, String filePath) {
        logInfo(StringHelper.getText("") + url + StringHelper.getText("") + filePath);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        boolean success = true;
        request.setAllowedOverRoaming(false);// 设置不允许漫游
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle(downloadTitle);
        request.setDescription(downloadDescription);
        request.setVisibleInDownloadsUi(false);
        //设置下载文件保存的路径和文件名
        File file = new File(filePath);
        logInfo(StringHelper.getText("") + file.getAbsolutePath());
        request.setDestinationUri(Uri.fromFile(file));    //设置文件存放位置 绝对
        // Created on first use, so later download() calls reuse the same manager.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringHelper.getText(""));//通过系统服务初始化下载管理器
        }
        if (downloadManager != null) {
            // If enqueue throws, the failure is reported with its message and success becomes
            // false, so no receiver is registered.
            try {
                downloadId = downloadManager.enqueue(request);  //开始下载
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
                onFailure(e.getMessage());
            }
        } else {
            success = false;
            onFailure(StringHelper.getText(""));
        }
        // Registering only after a request is queued keeps checkDownloadStatus() from running with
        // a null manager or an unset id.
        if (success) {
            context.registerReceiver(downloadReceiver, new IntentFilter(StringHelper.getText("")));
        }
    }
}
