package testsupport;

import android.app.Application;
import android.content.Context;

import com.obraren.tool.network.HostProvider;
import com.obraren.tool.network.NetworkManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * A test server on 127.0.0.1 as the app's server.
 */
public final class LocalServer {

    private LocalServer() {
    }

    /** Starts the network layer with the server's address as the host setting. */
    public static void useAsHost(HttpServer server) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.init(app);
        app.getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(HostProvider.KEY_HOST, "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .commit();
    }

    /**
     * Starts a server on 127.0.0.1 as the host. Each request is recorded as "METHOD /path body"; the
     * answer function gives the reply for that line (status 200), or null for a 404.
     */
    public static HttpServer startAsHost(List<String> hits, Function<String, String> answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String hit = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            hits.add(hit);
            String body = answer.apply(hit);
            reply(exchange, body != null ? 200 : 404, body != null ? body : "");
        });
        server.start();
        useAsHost(server);
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Answers the exchange with the status and the text as its body. */
    public static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
