package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obraren.business.module.speed.interf.MessageTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTesterTest {

    private MockWebServer server;
    private final List<String> events = new ArrayList<>();
    private long resultSpeed = -1;

    private final SpeedTester.SpeedCallback callback = new SpeedTester.SpeedCallback() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onProgress(long speed, long waveSpeed) {
            events.add("progress");
        }

        @Override
        public void onResult(long speed, long waveSpeed) {
            events.add("result");
            resultSpeed = speed;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void waitForResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!events.contains("result") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadReportsStartProgressAndResult() throws Exception {
        // 64 KB sent in 8 KB pieces every 100 ms: the download takes ~0.8 s
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024]))
                .throttleBody(8 * 1024, 100, TimeUnit.MILLISECONDS));

        new SpeedTester.Builder().withUrl(server.url("/file").toString())
                .withSpeedCallback(callback).build2().start2();
        waitForResult();

        assertEquals("start", events.get(0));
        assertTrue(events.contains("progress"));
        assertEquals("result", events.get(events.size() - 1));
        assertEquals(1, events.stream().filter("result"::equals).count());
        assertTrue(resultSpeed > 0);
    }

    @Test
    public void unansweredDownloadReportsZeroResultAtTimeout() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));

        new SpeedTester.Builder().withUrl(server.url("/file").toString()).withTimeout(300)
                .withSpeedCallback(callback).build2().start2();
        waitForResult();

        assertFalse(events.contains("start"));
        assertEquals(1, events.size());
        assertEquals(0, resultSpeed);
    }

    /** A download that fails reports a zero result at once, not at the timeout. */
    @Test
    public void failedDownloadReportsZeroResultBeforeTheTimeout() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));

        new SpeedTester.Builder().withUrl(server.url("/file").toString())
                .withSpeedCallback(callback).build2().start2();
        waitForResult();

        assertEquals(Collections.singletonList("result"), events);
        assertEquals(0, resultSpeed);
    }

    /** A repeating timer scheduled again for the same handler and message stops on one cancel. */
    @Test
    public void timerScheduledTwiceStopsOnCancel() throws Exception {
        List<Integer> ticks = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ticks.add(msg.what);
            }
        };
        MessageTimer.scheduleRepeating(handler, 7, 0, 20);
        MessageTimer.scheduleRepeating(handler, 7, 0, 20);
        MessageTimer.cancel(handler, 7);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        ticks.clear();

        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ticks.isEmpty());
    }
}
