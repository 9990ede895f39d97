/*
 * Downloads files through FileDownloader into a folder under the app cache directory, naming each
 * file by a digest of its URL plus the URL's trailing extension. startDownload creates and starts
 * a task and records it in activeTasks. pauseAll pauses the running tasks, remembers each one's
 * URL, file name and first finish listener in pausedTasks, then empties activeTasks. resumeAll
 * restarts every remembered download through startDownload and clears the list. These three
 * methods synchronize on the class, so both static lists change under one lock.
 */
package unnamed;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.DownloadTask;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>提供下载的工具</p>
 */
class SoundFileDownloader {

    private static final String TAG = StringHelper.getText("");
    private static final String DIR_NAME = StringHelper.getText("");
    private static final List<BaseDownloadTask> activeTasks = new ArrayList<>();
    private static final List<PausedTask> pausedTasks = new ArrayList<>();

    static String getDownloadDir() {
        return getCacheDirPath() + File.separator + DIR_NAME;
    }

    static String getFilePath(String fileName) {
        return getDownloadDir() + File.separator + fileName;
    }

    static String getFilePathForUrl(String url) {
        return getFilePath(buildFileName(url));
    }

    /**
     * Each call creates a fresh task. setForceReDownload(true) fetches the file again even if it
     * already exists at the path. The task retries up to 3 times on its own and reports progress
     * at most once per 1000 ms.
     */
    static synchronized void startDownload(String url, String fileName, BaseDownloadTask.FinishListener listener) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        activeTasks.add(task);
        // The URL is set as the tag, so every log line below can name the download.
        task.setPath(getFilePath(fileName))
                .setTag(url)
                .setForceReDownload(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addFinishListener(task1 -> {
                    // The caller's listener is wrapped, so a null listener is allowed and simply
                    // skipped.
                    if (listener != null) {
                        listener.over(task1);
                    }
                })
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.loge(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText("") + e.getMessage());
                        LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                        if (listener != null) {
                            // On error the caller's listener is also told the task is over,
                            // alongside the logged message.
                            listener.over(task);
                        }
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                        LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText("") + retryingTimes + StringHelper.getText("") + Thread.currentThread());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText("") + totalBytes + StringHelper.getText("") + soFarBytes);
                    }
                });

        task.start();

    }

    static synchronized void pauseAll() {
        for (BaseDownloadTask task : activeTasks) {
            //只保存正在下载的任务
            if (task.isRunning()) {
                task.pause();
                PausedTask taskInfo = new PausedTask();
                taskInfo.url = task.getUrl();
                // Only the last path segment is kept. getFilePath rebuilds the full path on
                // resume, so the download goes to the same file in the download folder.
                taskInfo.fileName = new File(task.getPath()).getName();
                if (task instanceof DownloadTask) {//保存任务的第一个回调
                    DownloadTask completedBlockTask = (DownloadTask) task;
                    if (completedBlockTask.getFinishListenerList() != null && completedBlockTask.getFinishListenerList().size() > 0) {
                        // Only the first finish listener is kept. If the task has none, the
                        // resumed download runs with a null listener and no caller callback.
                        taskInfo.listener = completedBlockTask.getFinishListenerList().get(0);
                    }
                }
                pausedTasks.add(taskInfo);
            }
        }

        // Clearing here means tasks paused by this call are tracked again only after resumeAll
        // recreates them.
        activeTasks.clear();
    }

    /**
     * 根据文件url构建保存的文件名字
     *
     * @param url 下载链接
     */
    static String buildFileName(String url) {
        // Null or empty URLs give a null name.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The extension runs from the last occurrence of a separator string to the end of the URL.
        // If the separator is absent, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String extension = url.substring(url.lastIndexOf(StringHelper.getText("")));
        return EncodeUtils.digest(url) + extension;
    }

    /**
     * 缓存路径: getCacheDir()
     *
     * @return 文件缓存文件夹的绝对路径
     */
    static String getCacheDirPath() {
        return SceneAdSdk.getApplication().getCacheDir().getAbsolutePath();
    }

    static synchronized void resumeAll() {
        for (PausedTask task : pausedTasks) {
            LogUtils.logi(null, StringHelper.getText("") + task.url + StringHelper.getText("") + task.fileName);
            // startDownload is also synchronized on the class, and the lock is reentrant, so this
            // nested call proceeds. It adds each new task to activeTasks.
            startDownload(task.url, task.fileName, task.listener);
        }

        pausedTasks.clear();
    }

    private static final class PausedTask {
        private String url;
        private String fileName;
        private BaseDownloadTask.FinishListener listener;
    }
}
