package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * app offer 的下载：每个应用（按名称）一个任务，任务以名称为标签
 */
public class AppOfferDownloader {

    private final Map<String, BaseDownloadTask> tasks = new HashMap<>();

    public synchronized void download(String url, String path, String name, FileDownloadSampleListener listener) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setTag(name)
                .setListener(listener)
                .addFinishListener(finished -> remove(name, finished));
        tasks.put(name, task);
        task.start();
    }

    private synchronized void remove(String name, BaseDownloadTask task) {
        if (tasks.get(name) == task) {
            tasks.remove(name);
        }
    }

    public synchronized void cancel(String name) {
        BaseDownloadTask task = tasks.remove(name);
        if (task != null) {
            task.pause();
        }
    }

    /**
     * 正在下载的应用名称
     */
    public synchronized Set<String> getDownloadingNames(Context context) {
        Set<String> names = new HashSet<>();
        for (Map.Entry<String, BaseDownloadTask> entry : tasks.entrySet()) {
            if (entry.getValue().isRunning()) {
                names.add(entry.getKey());
            }
        }
        return names;
    }

    public synchronized void release() {
        for (BaseDownloadTask task : tasks.values()) {
            task.pause();
        }
        tasks.clear();
    }
}
