package unnamed;

import android.text.TextUtils;

import com.liulishuo.filedownloader.u11a1;
import com.liulishuo.filedownloader.u1a36;
import com.liulishuo.filedownloader.u25c;
import com.liulishuo.filedownloader.u80e;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>提供下载的工具</p>
 */
class DownloadManager2 {

    private static final String TAG = StringHelper.getText("");
    private static final String DIR_NAME = StringHelper.getText("");
    private static final List<u11a1> activeTasks = new ArrayList<>();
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

    static synchronized void startDownload(String url, String fileName, u11a1.u11a1_2 listener) {
        u11a1 task = u25c.ᙴ().ࠎ(url);
        activeTasks.add(task);
        task.setPath(getFilePath(fileName))
                .Ⲱ(url)
                .ஶ(true)
                .ѕ(3)
                .ᛨ(1000)
                .ⲫ(task1 -> {
                    if (listener != null) {
                        listener.ᆡ(task1);
                    }
                })
                .ʣ(new u1a36() {

                    @Override
                    protected void ࠎ(u11a1 task, Throwable e) {
                        LogUtils.loge(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText("") + e.getMessage());
                        LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                        if (listener != null) {
                            listener.ᆡ(task);
                        }
                    }

                    @Override
                    protected void ᇎ(u11a1 task, Throwable e, int retryingTimes, int soFarBytes) {
                        LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText("") + retryingTimes + StringHelper.getText("") + Thread.currentThread());
                    }

                    @Override
                    protected void ኧ(u11a1 task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                    }

                    @Override
                    protected void ន(u11a1 task) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                    }

                    @Override
                    protected void ᱍ(u11a1 task) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText(""));
                    }

                    @Override
                    protected void ⶃ(u11a1 task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + task.getTag() + StringHelper.getText("") + totalBytes + StringHelper.getText("") + soFarBytes);
                    }
                });

        task.start();

    }

    static synchronized void pauseAll() {
        for (u11a1 task : activeTasks) {
            //只保存正在下载的任务
            if (task.isRunning()) {
                task.pause();
                PausedTask taskInfo = new PausedTask();
                taskInfo.url = task.getUrl();
                taskInfo.fileName = new File(task.getPath()).getName();
                if (task instanceof u80e) {//保存任务的第一个回调
                    u80e completedBlockTask = (u80e) task;
                    if (completedBlockTask.ᑫ() != null && completedBlockTask.ᑫ().size() > 0) {
                        taskInfo.listener = new WeakReference<>(completedBlockTask.ᑫ().get(0));
                    }
                }
                pausedTasks.add(taskInfo);
            }
        }

        activeTasks.clear();
    }

    /**
     * 根据文件url构建保存的文件名字
     *
     * @param url 下载链接
     */
    static String buildFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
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
            u11a1.u11a1_2 listener = null;
            if (task.listener != null) {
                listener = task.listener.get();
            }
            LogUtils.logi(null, StringHelper.getText("") + task.url + StringHelper.getText("") + task.fileName);
            startDownload(task.url, task.fileName, listener);
        }

        pausedTasks.clear();
    }

    private static final class PausedTask {
        private String url;
        private String fileName;
        private WeakReference<u11a1.u11a1_2> listener;
    }
}
