package com.obraren.business.module.innerplaque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.LocalServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * MainActivity's interstitial (position 1614): on resume the switch and the config are queried through
 * WifiSwitchManager; the switch is compared with a hidden value, so an "on" answer ends the chain there.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaqueAdManagerTest {

    @Test
    public void resumeQueriesSwitchAndConfigAndTheHiddenSwitchValueStopsThePreload() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        String reply = "{\"code\":0,\"data\":{\"appTableScreen\":\"1\",\"appTableScreenConfig\":{\"stayTime\":\"1\","
                + "\"openNum\":\"1\",\"changeNum\":\"3\",\"maxNum\":\"2\",\"intervalTime\":\"60\"}}}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean plaque = !path.equals("/main/tabs");
            LocalServer.reply(exchange, plaque ? 200 : 500, reply);
        });
        server.start();
        try {
            LocalServer.useAsHost(server);
            Robolectric.buildActivity(MainActivity.class).setup();
            // past the served stay time of 1 s
            for (int i = 0; i < 150; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        // the main tabs, the config (with the device info) and the switch (no params), nothing more
        assertEquals(seen.toString(), 3, seen.size());
        assertTrue(seen.stream().anyMatch(request -> request.contains("\"packageName\":\"com.obraren.app\"")));
        assertTrue(seen.stream().anyMatch(request -> request.endsWith(" {}")));
        assertFalse(seen.toString().contains("/ad/position/config"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
