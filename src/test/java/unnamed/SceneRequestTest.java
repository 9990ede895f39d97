package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.StarbabaServerError;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LocalServer;

/**
 * The ad SDK's request path: SceneRequest → BaseNetRequest builder → NetManager's Volley queue →
 * a server on 127.0.0.1 (host from the network settings) → JsonNetRequest's {code, msg, data} parsing.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneRequestTest {

    private HttpServer server;
    private final AtomicReference<String> seen = new AtomicReference<>();
    private volatile String reply;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            LocalServer.reply(exchange, 200, reply);
        });
        server.start();
        LocalServer.useAsHost(server);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object send(String api) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new SceneRequest(RuntimeEnvironment.getApplication()) { }
                .sendRequest(api, result::set, result::set);
        LocalServer.await("callback", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void dataOfASuccessfulReplyReachesTheListener() throws Exception {
        reply = "{\"code\":0,\"data\":{\"tabs\":3}}";
        Object result = send("scene/tabs");
        assertEquals("POST /scene/tabs", seen.get());
        assertEquals(3, ((JSONObject) result).getInt("tabs"));
    }

    @Test
    public void serverErrorCodeBecomesStarbabaServerError() throws Exception {
        reply = "{\"code\":7,\"msg\":\"no such scene\"}";
        StarbabaServerError error = (StarbabaServerError) send("scene/x");
        assertEquals(7, error.getErrorCode());
        assertEquals("no such scene", error.getMessage());
    }

    @Test
    public void replyThatIsNotJsonIsAParseError() throws Exception {
        reply = "<html>";
        VolleyError error = (VolleyError) send("scene/x");
        assertTrue(error instanceof ParseError);
    }
}
