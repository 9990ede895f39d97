package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Uroi打点的后台线程
 */
public class TaskLauncher {

    private static Handler handler;

    public static synchronized void start() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("uroi-task");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static synchronized void post(Runnable task) {
        start();
        handler.post(task);
    }
}
