package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.app.StringHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BatchEventReporterTest {

    private final LinkedBlockingQueue<JSONObject> uploads = new LinkedBlockingQueue<>();

    @Test
    public void sentEventsAreUploadedAsOneBatchAndClearedOnceConfirmed() throws Exception {
        BatchEventReporter[] reporter = new BatchEventReporter[1];
        // as BaseJsonRequest does: upload, and on success hand the sent batch back as confirmation
        reporter[0] = new BatchEventReporter(data -> {
            uploads.add(data);
            reporter[0].enqueueEvent(data);
        });

        reporter[0].sendEvent("scan", new JSONObject().put("count", 3));
        reporter[0].sendEvent("connect", new JSONObject().put("ssid", "home"));
        reporter[0].flush();

        JSONObject batch = uploads.poll(5, TimeUnit.SECONDS);
        assertTrue(batch != null);
        // the batch's keys are hidden: all items sit in one array under the one key
        assertEquals(2, batch.getJSONArray(StringHelper.getText("")).length());

        reporter[0].flush();
        reporter[0].sendEvent("after", new JSONObject());
        reporter[0].flush();
        JSONObject next = uploads.poll(5, TimeUnit.SECONDS);
        assertTrue(next != null);
        assertEquals(1, next.getJSONArray(StringHelper.getText("")).length());
        assertEquals(0, uploads.size());
    }

    @Test
    public void unconfirmedBatchIsNotUploadedTwice() throws Exception {
        BatchEventReporter reporter = new BatchEventReporter(uploads::add);
        reporter.sendEvent("scan", new JSONObject().put("count", 1));
        reporter.flush();
        assertTrue(uploads.poll(5, TimeUnit.SECONDS) != null);

        reporter.flush();
        assertEquals(null, uploads.poll(500, TimeUnit.MILLISECONDS));
    }
}
