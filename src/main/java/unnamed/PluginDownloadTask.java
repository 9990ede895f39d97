/*
 * Base for fetching one plugin file, described by a PluginListBean, to a fixed local path.
 * prepareDownload checks the file against the bean's md5. An invalid file is deleted and, while
 * retries remain, fetched again through retry, onStart and the abstract download. Otherwise the
 * registered DataListener gets either the id and path or a failure message. onResult must be
 * called first, since both outcomes are dropped when no listener is set.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

public abstract class PluginDownloadTask implements CameraCallback {
    private static final String TAG = StringHelper.getText("");
    private DataListener listener;
    private String filePath;
    private PluginListBean pluginBean;
    private int retryCount;
    static final int MAX_RETRIES = 3;
    protected Context context;

    PluginDownloadTask(Context context, PluginListBean bean, String filePath) {
        this.filePath = filePath;
        pluginBean = bean;
        this.context = context;
        retryCount = 0;
    }

    /**
     * 判断是否能继续下载，true可以下载，false不可以下载
     */
    protected boolean canRetry() {
        // True for retryCount 0 through 3; onStart raises the count by one per attempt.
        return retryCount <= MAX_RETRIES;
    }

    void logWarning(String logText) {
        LogUtils.logw(StringHelper.getText(""), logText);
    }

    /**
     * 检查md5值
     *
     * @return 是否正确
     */
    boolean isFileValid() {
        // A missing or unreadable file counts as invalid, which makes prepareDownload delete it
        // and try to fetch it again.
        File pluginFile = new File(filePath);
        if (pluginFile.exists() && pluginFile.canRead()) {
            String computeMd5 = PluginFileHelper.computeMd5(pluginFile);
            return getMd5().equalsIgnoreCase(computeMd5);
        }

        return false;
    }

    protected String getUrl() {
        return pluginBean.getUrl();
    }

    protected void retry() {
        onStart();
    }

    @Override
    public void onStart() {
        // Incremented before download runs, so the count includes the attempt in progress.
        retryCount++;
        download(getUrl(), filePath);
    }

    String getId() {
        return pluginBean.getId();
    }

    void prepareDownload() {
        boolean canRetry = canRetry();
        boolean isDownload = false;
        boolean isValid = isFileValid();

        // When a retry starts, the listener hears nothing from this call.
        if (!isValid) {
            deleteFile();
            if (canRetry) {
                isDownload = true;
                retry();
            }
        }

        if (isDownload == false) {
            if (isValid) {
                if (listener != null) {
                    listener.onDataPair(getId(), filePath);
                }
            } else {
                // Reached when the file is invalid and no retries are left.
                onFailure(StringHelper.getText(""));
            }
        }
    }

    void onFailure(String description) {
        logWarning(StringHelper.getText("") + getUrl());
        if (listener != null) {
            listener.onData(description);
        }

    }

    protected int getRetryCount() {
        return this.retryCount;
    }

    void logInfo(String logText) {
        LogUtils.logi(StringHelper.getText(""), logText);
    }

    @Override
    public void onResult(DataListener resultListener) {
        this.listener = resultListener;
    }

    void deleteFile() {
        File pluginFile = new File(filePath);
        // Deletes only a file that exists and is writable; a failed delete is not reported.
        if (pluginFile.exists() && pluginFile.canWrite()) {
            pluginFile.delete();
        }
    }

    /**
     * 下载
     *
     * @param url      下载路径
     * @param filePath 本地文件路径
     */
    abstract void download(String url, String filePath);

    String getMd5() {
        return pluginBean.getMd5();
    }
}
