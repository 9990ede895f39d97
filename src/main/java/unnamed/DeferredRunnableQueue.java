/*
 * Holds runnables while paused and runs them when unpaused. post asks the listener registered in
 * SceneAdConfig to defer, but only if that listener is a DeferredRunnableQueue. A false return
 * means the caller must run the task itself. setPaused(false) runs the pending tasks in insertion
 * order on the calling thread and then clears them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable 的延迟执行队列
 */
public class DeferredRunnableQueue implements PostInterceptor<Runnable> {

    private List<Runnable> pendingRunnables;

    private boolean paused = false;

    @Override
    public boolean post(Runnable runnable) {
        // post acts on the globally registered instance, which need not be this one.
        PostInterceptor listener = SceneAdConfig.getInstance().getListener();
        if (listener != null && listener instanceof DeferredRunnableQueue) {
            return ((DeferredRunnableQueue) listener).deferIfPaused(runnable);
        }
        return false;
    }

    public boolean deferIfPaused(Runnable runnable) {
        if (paused) {
            enqueue(runnable);
            return true;
        }
        return false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            runPending();
        }
    }

    private void enqueue(Runnable runnable) {
        synchronized (this) {
            if (pendingRunnables == null) {
                pendingRunnables = new ArrayList<>();
            }
            pendingRunnables.add(runnable);
        }
    }

    private void runPending() {
        synchronized (this) {
            if (pendingRunnables == null) {
                return;
            }
            for (Runnable runnable : pendingRunnables) {
                if (runnable == null) {
                    continue;
                }
                runnable.run();
            }
            pendingRunnables.clear();
        }
    }
}
