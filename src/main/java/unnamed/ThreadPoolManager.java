/*
 * Provides one lazily created shared BoundedExecutor sized from the CPU core count. The executor
 * wraps a ThreadPoolExecutor that is built on the first execute. It has a queue of 128 tasks and
 * drops the oldest queued task when both the queue and the threads are full.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance;
    private volatile BoundedExecutor threadPool;
    private final Byte[] lock = new Byte[0];

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public BoundedExecutor getThreadPool() {
        if (threadPool == null) {
            synchronized (lock) {
                if (threadPool == null) {
                    // With 4 cores this gives 5 core threads, at most 9 threads, and a 30 second
                    // idle timeout for threads above the core count.
                    int coreCount = Machine.getNumberOfCPUCores();
                    threadPool = new BoundedExecutor(coreCount + 1, coreCount * 2 + 1, 30_000L);
                }
            }
        }
        return threadPool;
    }

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Thread names end with a counter that starts at 1 and is shared by all threads this
            // factory creates.
            int suffix = counter.getAndIncrement();
            return new Thread(r, StringHelper.getText("") + suffix);
        }
    };

    public static class BoundedExecutor {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;
        private volatile ThreadPoolExecutor executor;

        BoundedExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Only tasks still waiting in the queue can be removed. Calls made before the first
         * execute or after shutdown do nothing.
         */
        public synchronized void  remove(Runnable r){
            if (r != null) {
                if (executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                    executor.remove(r);
                }
            }
        }

        /**
         * Synchronized so that concurrent first calls build exactly one executor.
         */
        public synchronized void execute(Runnable r) {
            if (executor == null) {
                // Because the queue is bounded, threads beyond corePoolSize start only once 128
                // tasks are waiting. When the queue is full and maxPoolSize threads are busy, the
                // oldest waiting task is discarded to make room.
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128), THREAD_FACTORY, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(r);
        }
    }
}
