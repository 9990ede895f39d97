/*
 * Wraps an Android Handler so that its message callback and posted runnables are reached only
 * through weak references from the queue, while this object keeps them strongly reachable. Each
 * posted Runnable is stored in a RunnableNode pushed onto a doubly linked list headed by
 * runnableList; the Handler gets the node's NodeRunnable, which reaches the node and the runnable
 * weakly. When that wrapper runs it unlinks its node and then runs the task. removeCallbacks finds
 * the node by identity, unlinks it and removes its wrapper from the queue. One ReentrantLock,
 * shared by the head and every node, guards the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.obraren.app.StringHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler that prevents leaks when the activity's instance is destroyed
 */
public class WeakHandler {
    
    /**
     * Passed to the head and every node, so push, remove and findWrapper on any node are
     * serialized by the same lock.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Strong reference keeps the callback alive as long as this object, since CallbackHandler
     * holds it only weakly.
     */
    private final Handler.Callback callback;
    @VisibleForTesting
    final RunnableNode runnableList = new RunnableNode(lock, null);
    private final CallbackHandler handler;
    
    /**
     * Each node holds its runnable strongly, which keeps a posted task alive while its node stays
     * linked.
     */
    static class RunnableNode {
        
        @Nullable
        RunnableNode next;
        @Nullable
        RunnableNode prev;
        @NonNull
        Lock lock;
        @NonNull
        final Runnable runnable;
        @NonNull
        final NodeRunnable wrapper;
        
        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            wrapper = new NodeRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }
        
        /**
         * Scans from the node after this one, comparing by identity, and unlinks the first match
         * and returns its wrapper; returns null if none matches. Since push inserts at the front,
         * posting r twice and then removing r unlinks only the later post, leaving the earlier one
         * queued.
         */
        @Nullable
        public NodeRunnable findWrapper(Runnable runnable) {
            NodeRunnable wrapper = null;
            lock.lock();
            try {
                RunnableNode node = next;
                while (node != null) {
                    if (node.runnable == runnable) {
                        // remove locks the same lock again while it is held here; ReentrantLock
                        // allows this.
                        wrapper = node.remove();
                        break;
                    }
                    node = node.next;
                }
            } finally {
                lock.unlock();
            }
            return wrapper;
        }
        
        /**
         * Inserts node directly after this one, so the newest node is always first. The old
         * successor's back link is set before next is overwritten.
         */
        public void push(@NonNull WeakHandler.RunnableNode node) {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = node;
                }
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }
        
        /**
         * Joins the neighbours and clears this node's own links, so a second call leaves the list
         * unchanged; the wrapper is returned either way.
         */
        public NodeRunnable remove() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }
        

    }
    
    /**
     * Wraps the runnable in a node linked into the list and returns its weakly referencing wrapper.
     */
    private NodeRunnable wrapRunnable(@NonNull Runnable runnable) {
        // Checked at runtime because the @NonNull annotation alone does not stop a null from being
        // passed.
        if (runnable==null) {
            throw new NullPointerException(StringHelper.getText(""));
        }
        RunnableNode node = new RunnableNode(lock, runnable);
        runnableList.push(node);
        return node.wrapper;
    }
    
    public WeakHandler(@NonNull Looper looper,@NonNull Handler.Callback callback) {
        this.callback = callback;
        // The Handler gets only a weak reference, while the field above keeps the callback
        // reachable through this object.
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }
    
    public WeakHandler(@NonNull Looper looper) {
        this.callback = null;
        handler = new CallbackHandler(looper);
    }
    
    public WeakHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<>(callback));
    }
    
    /**
     * The no-looper constructors build the Handler on the calling thread's Looper.
     */
    public WeakHandler() {
        this.callback = null;
        handler = new CallbackHandler();
    }
    
    public final boolean hasMessagesWithToken(int what, Object token) {
        return handler.hasMessages(what, token);
    }
    
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg,uptimeMillis);
    }
    
    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }
    
    public final boolean post(@NonNull Runnable runnable) {
        return handler.post(wrapRunnable(runnable));
    }
    
    public final void removeCallbacksWithToken(Runnable runnable, Object token) {
        NodeRunnable nr = runnableList.findWrapper(runnable);
        if (nr != null) {
            handler.removeCallbacks(nr,token);
        }
    }
    
    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what,uptimeMillis);
    }
    
    public final Looper getLooper() {
        return handler.getLooper();
    }
    
    public final void removeCallbacks(Runnable runnable) {
        NodeRunnable nr = runnableList.findWrapper(runnable);
        // findWrapper returns null when the runnable was never posted, has already run or was
        // already removed; the Handler is then not asked.
        if (nr != null) {
            handler.removeCallbacks(nr);
        }
    }
    
    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }
    
    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }
    
    public final boolean postAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(runnable),uptimeMillis);
    }
    
    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg,delayMillis);
    }
    
    public final void removeMessagesWithToken(int what, Object object) {
        handler.removeMessages(what,object);
    }
    
    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what,delayMillis);
    }
    
    public final boolean postAtTimeWithToken(Runnable runnable, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(runnable),token,uptimeMillis);
    }
    
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
    
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }
    
    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }
    
    public final boolean postAtFrontOfQueue(Runnable runnable) {
        return handler.postAtFrontOfQueue(wrapRunnable(runnable));
    }
    
    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrapRunnable(runnable),delayMillis);
    }
    
    /**
     * Static so it holds no reference to the enclosing WeakHandler; messages reach the callback
     * only while the weak reference still resolves.
     */
    private static class CallbackHandler extends Handler {
    
        private final WeakReference<Handler.Callback> callbackRef;
    
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The constructors without a callback leave callbackRef null, so every message is
            // dropped.
            if (callbackRef == null) {
                return;
            }
            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    
        CallbackHandler() {
            super();
            callbackRef = null;
        }
    
        CallbackHandler(WeakReference<Callback> callbackWeakReference) {
            super();
            this.callbackRef = callbackWeakReference;
        }
    
        CallbackHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }
    
        CallbackHandler(Looper looper, WeakReference<Callback> callbackWeakReference) {
            super(looper);
            this.callbackRef = callbackWeakReference;
        }
    }
    
    static class NodeRunnable implements Runnable {
    
        /**
         * Both references are weak, so the message queue alone keeps neither the task nor its node
         * alive.
         */
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;
    
        NodeRunnable(WeakReference<Runnable> runnableRef, WeakReference<RunnableNode> nodeReference) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeReference;
        }
    
    
        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            RunnableNode node = nodeRef.get();
            // The node is unlinked before the task runs, so the list no longer holds it; if the
            // runnable was already collected, nothing runs.
            if (node != null) {
                node.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
