/*
 * Lazily created singleton that runs submitted tasks on a cached thread pool, reached through
 * getInstance or the static post shortcut.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return TaskExecutor.SingletonHolder.instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final TaskExecutor instance = new TaskExecutor();
    }

}
