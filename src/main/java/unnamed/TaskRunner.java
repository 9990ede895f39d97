package unnamed;

import com.obraren.tool.utils.BackgroundRunner;

/**
 * 任务执行工具：run 在主线程执行，runInBackground 在后台线程执行
 */
public class TaskRunner {

    private TaskRunner() {
    }

    public static void run(Runnable runnable) {
        BackgroundRunner.runOnMainThread(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        BackgroundRunner.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        BackgroundRunner.postDelayed(runnable, delayMillis);
    }

    public static void runInBackground(Runnable runnable) {
        BackgroundRunner.runInBackground(runnable);
    }
}
