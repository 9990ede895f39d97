package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.RequestListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LocalServer;

/**
 * Server bidding config: ConfigApi POSTs the lots through NetRequest to a server on 127.0.0.1 and
 * parses the answer into AdResponseData (the field holding it has a hidden key, here "").
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigApiTest {

    private HttpServer server;
    private volatile String reply;
    private final AtomicReference<String> body = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            LocalServer.reply(exchange, 200, reply);
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.init(app, SceneAdParams.builder().prdid("p1").build());
        LocalServer.useAsHost(server);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object request() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        ConfigApi.getInstance().requestConfig("tk", "pos7", "scene", new RequestListener<AdResponseData>() {
            @Override
            public void onSuccess(AdResponseData data) {
                result.set(data);
            }

            @Override
            public void onFail(String msg) {
                result.set("fail " + msg);
            }
        });
        LocalServer.await("callback", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void bidIsParsedFromTheReply() throws Exception {
        reply = "{\"code\":0,\"data\":{\"\":\"{\\\"bid\\\":\\\"b1\\\",\\\"price\\\":\\\"3\\\"}\"}}";
        AdResponseData data = (AdResponseData) request();
        assertEquals("b1", data.bid);
        assertEquals("3", data.price);
        assertEquals("tk", new org.json.JSONObject(body.get()).getString("token"));
    }

    @Test
    public void replyWithoutTheConfigIsAFailure() throws Exception {
        reply = "{\"code\":0,\"data\":{}}";
        assertEquals("fail ", request());
    }
}
