/*
 * Process-wide registry of reward download tasks. It turns downloader events into task status
 * changes, listener notifications, statistics events and user prompts. addTask() caches a task by
 * its task id and creates one HttpClient per download key, wired to the shared listener. That
 * listener and onPackageInstalled() set statuses through updateStatus(). Per-task callbacks and
 * list listeners run inside tasks posted through MainThreadRunner. EventBus foreground events can
 * raise a TaskDialog for failed tasks, and changes lock on the instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTaskInfo;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载任务管理类
 */
public class RewardDownloadManager {
    private static final String TAG = StringHelper.getText("");

    /**
     * RewardDownloadManager instance
     */
    private static volatile RewardDownloadManager instance;
    /**
     * Keyed by task id in addTask() and removeTaskById(). The listener callbacks look up this same
     * map using the package name they receive.
     */
    private Map<String, DownloadTaskInfo> tasksByPackage = new HashMap<>();
    /**
     * Holds one HttpClient per download key, created on first use and kept for later tasks with
     * that key.
     */
    private Map<String, HttpClient> downloaders = new HashMap<>();

    /**
     * download data callbacks
     */
    private List<DownloadDataCallback> callbacks = new LinkedList<>();

    /**
     * download service callback
     */
    private PackageDownloadListener downloadListener = new PackageDownloadListener() {
        @Override
        public void onProgress(String packageName) {
        }

        @Override
        public void onCompleted(String packageName) {
            // Completion sets status 0, failure -2 and cancellation -1. updateStatus ignores names
            // that have no cached task.
            updateStatus(packageName, 0);
            LogUtils.logi(StringHelper.getText(""), StringHelper.getText(""));
            if (tasksByPackage.get(packageName) != null) {
                LogUtils.logi(StringHelper.getText(""), StringHelper.getText(""));
                // The toast is delayed 250 ms and posted only when a task is cached under this
                // name.
                MainThreadRunner.postDelayed(
                        () -> ToastCompat.makeText(SceneAdSdk.getApplication(), StringHelper.getText(""), 1).show()
                        , 250L);
            }
        }

        @Override
        public void onFailed(String packageName) {
            updateStatus(packageName, -2);
            if (tasksByPackage.get(packageName) != null) {
                MainThreadRunner.post(() -> ToastCompat.makeText(SceneAdSdk.getApplication(), StringHelper.getText(""), 0).show());
            }
        }

        @Override
        public void onCancelled(String packageName) {
            updateStatus(packageName, -1);
        }
    };

    private List<DownloadListCallback> installListeners = new LinkedList<>();

    /**
     * 每个包名弹窗次数
     */
    private Map<String, Integer> dialogCounts = new HashMap<>();

    /**
     * Registering with EventBus here is what lets handleChangeForeground receive events.
     */
    private RewardDownloadManager() {
        SceneAdSdk.registerInstallReceiver();
        EventBus.getDefault().register(this);
    }

    private void scheduleNotify() {
        MainThreadRunner.post(() -> {
            notifyTaskListUpdated();
        });
    }

    public static RewardDownloadManager getInstance() {
        // Double-checked locking on the class. The volatile field makes other threads see a fully
        // built instance.
        if (instance == null) {
            synchronized (RewardDownloadManager.class) {
                if (instance == null) {
                    instance = new RewardDownloadManager();
                }
            }
        }

        return instance;
    }

    private void notifyTaskUpdated(DownloadTaskInfo task) {
        for (DownloadDataCallback callback : callbacks) {
            callback.onDownloadData(task);
        }
    }

    /**
     * Statuses -2, 1 and 2 each pick their own state text; any other status, such as 0 or -1,
     * keeps the default. The task's app name and that state go into one event map.
     */
    private void reportStatus(String desc, int status) {
        String name = StringHelper.getText("");
        String state = StringHelper.getText("");
        switch (status) {
            case -2:
                state = StringHelper.getText("");
                break;
            case 1:
                state = StringHelper.getText("");
                break;
            case 2:
                state = StringHelper.getText("");
                break;
            default:
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringHelper.getText(""), desc);
        map.put(StringHelper.getText(""), state);
        com.obraren.sceneadsdk.statistics.StatisticsManager.getInstance(SceneAdSdk.getApplication())
                .trackEvent(name, map);
    }

    /**
     * Runs under the instance lock. It sets the status, posts the callback notification through
     * MainThreadRunner and reports statistics on the calling thread.
     */
    private void updateStatus(String taskId, int status) {
        synchronized (this) {
            DownloadTaskInfo task = tasksByPackage.get(taskId);
            if (task != null) {
                task.setStatus(status);
                MainThreadRunner.post(
                        () -> {
                            notifyTaskUpdated(task);
                        }
                );
                reportStatus(task.getAppName(), status);
            }
        }
    }

    private void notifyTaskListUpdated() {
        // Listeners receive a snapshot copy, so later map changes do not alter the list they got.
        LinkedList<DownloadTaskInfo> tasks = new LinkedList<>(tasksByPackage.values());

        for (DownloadListCallback callback : installListeners) {
            callback.onListLoaded(tasks);
        }
    }

    /**
     * 进入前台时候检测是否需要显示
     */
    private synchronized void showInstallDialog() {
        // Scans tasks for status -2 with a package name and shows at most one dialog per call, and
        // at most two per package. Example: on the first foreground event the count goes 0 to 1,
        // on the second 1 to 2, and on the third that package is skipped and the next failed task
        // may be chosen.
        Activity activity = SceneAdSdk.getTopActivity();
        if (activity == null) {
            return;
        }

        Collection<DownloadTaskInfo> tasks = getTasks();
        if (tasks == null) {
            return;
        }
        for (DownloadTaskInfo task : tasks) {
            if (task.getStatus() == -2 && !TextUtils.isEmpty(task.getPackageName())) {
                Integer count = dialogCounts.get(task.getPackageName());
                if (count == null) {
                    count = 0;
                }
                if (count < 2) {
                    TaskDialog dialog = new TaskDialog(activity);
                    dialog.show();
                    count++;
                    dialogCounts.put(task.getPackageName(), count);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        // Only what == 1 triggers the dialog check. EventBus delivers this event on the main
        // thread.
        if (event.getWhat() == 1) {
            showInstallDialog();
        }
    }

    public void addCallback(DownloadDataCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (this) {
            // Null and already-registered callbacks are ignored, so each callback is notified once
            // per update.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public void addInstallListener(DownloadListCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (this) {
            if (!installListeners.contains(callback)) {
                installListeners.add(callback);
            }
        }
    }

    /**
     * 当安装成功后进行修改状态
     *
     * @param packageName 包名
     */
    public void onPackageInstalled(String packageName) {
        synchronized (this) {
            // Every task with a matching package name moves to status 1 under its own key. The
            // toast is posted only when a task is also keyed by the package name itself.
            for (Map.Entry<String, DownloadTaskInfo> taskEntry : tasksByPackage.entrySet()) {
                DownloadTaskInfo task = taskEntry.getValue();

                if (task != null && TextUtils.equals(task.getPackageName(), packageName)) {
                    updateStatus(taskEntry.getKey(), 1);

                    if (tasksByPackage.get(packageName) != null) {
                        MainThreadRunner.post(
                                () -> ToastCompat.makeText(SceneAdSdk.getApplication(), StringHelper.getText(""), 0).show()
                        );
                    }
                }
            }
        }
    }

    /**
     * 删除一个回调
     */
    public void removeCallback(DownloadDataCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (this) {
            callbacks.remove(callback);
        }
    }

    public void removeTask(DownloadTaskInfo task) {
        if (task != null) {
            removeTaskById(task.getTaskId());
        }
    }

    /**
     * 删除一个列表回调
     */
    public void removeInstallListener(DownloadListCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (this) {
            installListeners.remove(callback);
        }
    }

    /**
     * 删除一个任务
     *
     * @param taskId 任务Id
     */
    public void removeTaskById(String taskId) {
        // Removing an unknown id still schedules a list notification.
        synchronized (this) {
            tasksByPackage.remove(taskId);
            scheduleNotify();
        }
    }

    public DownloadTaskInfo getTask(String taskId) {
        return tasksByPackage.get(taskId);
    }

    /**
     * download task
     */
    public void addTask(DownloadTaskInfo task) {
        if (task == null) {
            return;
        }
        synchronized (this) {
            String key = task.getDownloadKey();
            // A key seen before reuses its client, so the listener is set once per key.
            HttpClient executor = downloaders.get(key);
            if (executor == null) {
                executor = RequestClientFactory.createClient(key);
                executor.setListener(downloadListener);
                downloaders.put(key, executor);

            }

            // cache data
            if (!tasksByPackage.containsKey(task.getTaskId())) {
                // Reached only for a new id, so a task already cached under that id is never
                // replaced.
                tasksByPackage.put(task.getTaskId(), task);
            }

            scheduleNotify();
        }
    }

    /**
     * 验证任务
     *
     * @param task 任务
     */
    public void validateTask(DownloadTaskInfo task) {
        if (task == null) {
            return;
        }

        if (TextUtils.isEmpty(task.getTaskId())) {
        }
    }

    /**
     * get task list
     *
     * @return task list
     */
    public Collection<DownloadTaskInfo> getTasks() {
        synchronized (this) {
            // Returns the map's live values view, not a copy, so it reflects later additions and
            // removals.
            return tasksByPackage.values();
        }
    }
}
