/*
 * Queues stat events in a StatCacheWriter and drains it with flushAll, either at once through
 * flush or from run, which a Handler posts fifteen seconds after scheduleFlush. sendEvent
 * enqueues, then asks the writer and this reporter to schedule; the flushScheduled flag makes
 * later calls return early until the posted run clears it.
 */
package unnamed;

import android.os.Handler;

import com.obraren.app.StringHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BatchEventReporter implements EventSink, Runnable, FlushScheduler {

    private final StatCacheWriter batch;

    private static final int BATCH_SIZE = 20;

    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

    private Handler handler;
    private volatile boolean flushScheduled;

    public BatchEventReporter(JsonReporter reporter) {
        batch = new StatCacheWriter(reporter, this);
        handler = StatUtils.createHandler(StringHelper.getText(""));
        batch.scheduleMaintenance();
        batch.scheduleFlush(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        batch.flushAll();
    }

    @Override
    public void run() {
        // Cleared before flushing, so an event sent while flushAll runs can post a fresh delayed
        // run.
        flushScheduled = false;
        batch.flushAll();
    }

    @Override
    public void scheduleFlush(int count) {
        StatUtils.logError(StringHelper.getText("") + count);

        if (flushScheduled) {
            return;
        }
        flushScheduled = true;
        StatUtils.logError(StringHelper.getText("") + count);
        handler.postDelayed(this, FLUSH_DELAY_MILLIS);
    }

    public void cancelScheduledFlush() {
        if (!flushScheduled || handler == null) {
            return;
        }

        handler.removeCallbacks(this);
        handler = null;
    }

    @Override
    public void sendEvent(String eventId, JSONObject attributes) {
        batch.enqueueStat(eventId, attributes);
        // The writer gets BATCH_SIZE, 20, while the count passed to this class's own scheduleFlush
        // only goes into log text.
        batch.scheduleFlush(BATCH_SIZE);
        scheduleFlush(3);
    }

    public void enqueueEvent(JSONObject event) {
        batch.enqueueJson(event);
    }


}
