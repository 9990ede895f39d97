package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeferredRunnableQueueTest {

    /** Work deferred while the queue is paused runs when it is resumed, even if only the queue still holds it. */
    @Test
    public void deferredWorkRunsOnResumeAfterAGarbageCollection() {
        DeferredRunnableQueue queue = new DeferredRunnableQueue();
        AtomicBoolean ran = new AtomicBoolean();
        queue.setPaused(true);
        defer(queue, ran);
        for (int i = 0; i < 3; i++) {
            System.gc();
        }

        queue.setPaused(false);

        assertTrue("the deferred work ran", ran.get());
    }

    /** Hands the queue a fresh runnable that nothing else keeps. */
    private static void defer(DeferredRunnableQueue queue, AtomicBoolean ran) {
        assertTrue(queue.deferIfPaused(() -> ran.set(true)));
    }
}
