package testsupport;

import android.app.Application;
import android.content.Context;

import com.obraren.tool.network.HostProvider;
import com.obraren.tool.network.NetworkManager;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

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
}
