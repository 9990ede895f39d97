/*
 * Spreads runnables over a fixed pool of two background looper threads, picking for each post the
 * handler with the fewest messages still counted as pending. start() must run before any other
 * call, because it creates the threads and fills the handler array that selection and callback
 * removal read. Each handler adds one when a message is enqueued through sendMessageAtTime and
 * subtracts one after it is dispatched. dispatch may run a task inline when the caller is already
 * on the chosen handler's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class BalancedHandlerPool {

    private static final int POOL_SIZE = 2;
    private static final String QUEUE_NAME = "ThreadQueue";

    /**
     * 使用handler处理消息
     */
    private final LoadTrackingHandler[] handlers = new LoadTrackingHandler[POOL_SIZE];

    /**
     * Linear scan that keeps the first handler with the strictly smallest pendingCount, so ties go
     * to the lower index; counts {3, 1} pick index 1 and counts {2, 2} pick index 0.
     */
    private LoadTrackingHandler selectLeastBusy() {
        LoadTrackingHandler result = null;
        if (handlers.length > 0) {
            result = handlers[0];
            for (LoadTrackingHandler handler : handlers) {
                if (handler.pendingCount < result.pendingCount) {
                    result = handler;
                }
            }
        }
        return result;
    }

    public void post(Runnable r) {
        this.dispatch(r, false);
    }

    public void dispatch(Runnable r, boolean ensureAsync) {
        if (r == null) {
            return;
        }
        Handler h = this.selectLeastBusy();
        if (h != null) {
            // Running inline skips a queue round-trip when the caller is already on the chosen
            // looper's thread; passing ensureAsync true forces a post, so the task runs only after
            // the current message finishes.
            if (Looper.myLooper() == h.getLooper() && !ensureAsync) {
                r.run();
            } else {
                h.post(r);
            }
        }
    }

    public void start() {
        for (int i = 0; i < POOL_SIZE; i++) {
            HandlerThread ht = new HandlerThread("com.obraren.base.HandlerThread-" + i);
            ht.start();
            handlers[i] = new LoadTrackingHandler(ht.getLooper());
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // A runnable posted earlier may be queued on either thread, so every handler's queue is
        // cleared.
        for (LoadTrackingHandler ht : handlers) {
            ht.removeCallbacks(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        Handler h = this.selectLeastBusy();
        if (h != null) {
            h.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 记录待处理消息数量的Handler
     */
    private static class LoadTrackingHandler extends Handler {

        private int pendingCount = 0;

        LoadTrackingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented only after the message has run, so the count includes the message
            // currently executing.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler's post and postDelayed both reach this method, so each of those enqueues is
            // counted here.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
