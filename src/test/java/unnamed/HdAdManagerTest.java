package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LocalServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The interactive ("hudong") ad request: server reply → HdAdBean → HdAdData handed to the listener on
 * the main thread; a reply without a jump protocol is a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class HdAdManagerTest {

    private HttpServer server;
    private volatile String reply;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            LocalServer.reply(exchange, 200, reply);
        });
        server.start();
        LocalServer.useAsHost(server);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object request() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        HdAdManager.getInstance(RuntimeEnvironment.getApplication()).requestHdAd("hd", new EmptyAdListener() {
            @Override
            public void onFail(String reason) {
                result.set("fail");
            }

            @Override
            public void onAdLoaded(HdAdData data) {
                result.set(data);
            }
        });
        LocalServer.await("callback", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void adWithJumpProtocolIsLoaded() throws Exception {
        reply = "{\"code\":0,\"data\":{\"\":\"{\\\"jumpProtocol\\\":\\\"open://page\\\"}\"}}";
        assertEquals(HdAdData.class, request().getClass());
    }

    @Test
    public void adWithoutJumpProtocolFails() throws Exception {
        reply = "{\"code\":0,\"data\":{\"\":\"{}\"}}";
        assertEquals("fail", request());
    }
}
