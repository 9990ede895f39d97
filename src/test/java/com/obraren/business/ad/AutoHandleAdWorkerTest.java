package com.obraren.business.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import testsupport.AdEvents;
import testsupport.LocalServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A business ad loads and shows with the location permission granted, and its show reaches the
 * server as a behaviour; with USB debugging on, the ad is held back without asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoHandleAdWorkerTest {

    @Test
    public void adShowsWithLocationGrantedAndIsHeldBackWithUsbDebugging() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = LocalServer.startAsHost(hits, hit -> hit.startsWith("POST /ad/position/config")
                ? "{\"code\":0,\"data\":{\"adConfig\":[{\"adPlatform\":\"CSJ\",\"adType\":2,\"adId\":\"945\"}]}}" : "{\"code\":0}");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdEvents listener = new AdEvents();
            List<String> events = listener.events;
            AutoHandleAdWorker worker = new AutoHandleAdWorker(activity, new SceneAdRequest("business"),
                    new AdWorkerParams(), listener);
            worker.load();
            LocalServer.await("loaded", () -> events.contains("loaded"));
            worker.show(activity);
            // the show count of the first two days (behaviour 11)
            LocalServer.await("show behaviour", () -> events.contains("show")
                    && hits.stream().anyMatch(h -> h.startsWith("POST /ad/behavior") && h.contains("\"behavior\":11,")));

            ShadowSettings.setAdbEnabled(true);
            long configRequests = hits.stream().filter(h -> h.startsWith("POST /ad/position/config")).count();
            worker.load();
            assertEquals("failed", events.get(events.size() - 1));
            assertEquals(configRequests, hits.stream().filter(h -> h.startsWith("POST /ad/position/config")).count());
        } finally {
            server.stop(0);
        }
    }
}
