package testsupport;

import android.app.Application;
import android.content.Context;

import com.obraren.tool.network.HostProvider;
import com.obraren.tool.network.NetworkManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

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

    /** Answers the exchange with the status and the text as its body. */
    public static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
