package unnamed;

import android.os.Looper;

import com.obraren.tool.utils.BackgroundRunner;

/**
 * 主线程执行工具
 */
public class MainThreadRunner {

    private MainThreadRunner() {
    }

    /**
     * 投递到主线程消息队列
     */
    public static void post(Runnable runnable) {
        BackgroundRunner.postDelayed(runnable, 0);
    }

    /**
     * @param runNowOnMain 已在主线程时是否立即执行
     */
    public static void post(Runnable runnable, boolean runNowOnMain) {
        if (runNowOnMain && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        BackgroundRunner.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        BackgroundRunner.postDelayed(runnable, delayMillis);
    }

    public static void runOnMain(Runnable runnable) {
        BackgroundRunner.runOnMainThread(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        BackgroundRunner.runOnMainThread(runnable);
    }
}
