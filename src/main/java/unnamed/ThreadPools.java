/*
 * Factory methods for ThreadPoolExecutor instances whose threads come from NamedThreadFactory,
 * which names them after a caller-given prefix and keeps them non-daemon at normal priority. The
 * cached pool has no core threads and hands each task straight to a thread through a
 * SynchronousQueue. The fixed pools queue extra tasks and let even their core threads expire after
 * KEEP_ALIVE_SECONDS of idleness.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    /**
     * 无上限缓存队列
     */
    public static ThreadPoolExecutor newCachedThreadPool(String name) {
        // With a SynchronousQueue and a maximum of Integer.MAX_VALUE, each submit either reuses an
        // idle thread or starts a new one; idle threads end after 15 seconds.
        return new ThreadPoolExecutor(
                0, Integer.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(name));
    }

    /**
     * 固定线程数的线程池,FIFO 无限队列
     */
    public static ThreadPoolExecutor newFixedThreadPool(int size, String name) {
        // The default LinkedBlockingQueue is unbounded, so the pool never exceeds size threads and
        // never rejects a task for lack of capacity.
        return newFixedThreadPoolWithQueue(size, new LinkedBlockingQueue<>(), name);
    }

    /**
     * newFixedThreadPool 自定义队列
     */
    public static ThreadPoolExecutor newFixedThreadPoolWithQueue(int size, LinkedBlockingQueue<Runnable> queue,
                                                                 String name) {
        final ThreadPoolExecutor pool =
                new ThreadPoolExecutor(size, size, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, queue,
                        new NamedThreadFactory(name));

        /** 回收空闲核心线程 */
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private static final int KEEP_ALIVE_SECONDS = 15;

    static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        /**
         * The group is taken from the thread that constructs the factory, not from the thread that
         * later calls newThread.
         */
        private final ThreadGroup group = Thread.currentThread().getThreadGroup();
        private final String namePrefix;

        NamedThreadFactory(String name) {
            // Thread names are the normalized name followed by a per-factory counter that starts
            // at 1, so they end in 1, 2, 3 and so on.
            namePrefix = NameUtils.normalize(name);
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    STACK_SIZE);

            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon()) t.setDaemon(false);

            /** 默认优先级 */
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);

            return t;
        }

        /**
         * A stack size of 0 lets the VM choose its default.
         */
        private final static long STACK_SIZE = 0L;
    }
}
