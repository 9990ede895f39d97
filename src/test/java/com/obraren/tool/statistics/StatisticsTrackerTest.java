package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.obraren.tool.router.RouterServiceManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.data.adapter.DbAdapter;
import com.sensorsdata.analytics.android.sdk.data.adapter.DbParams;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LocalServer;
import testsupport.SensorsEvents;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTrackerTest {

    @Test
    public void track2SendsNamedEventsEvenWithoutPropertiesAndDropsUnnamedOnes() throws Exception {
        LinkedBlockingQueue<JSONObject> events = SensorsEvents.start();
        StatisticsTracker.track2("", new JSONObject().put("k", "v"));
        StatisticsTracker.track2("wifi_scan", null);

        JSONObject event = events.poll(10, TimeUnit.SECONDS);
        assertEquals("wifi_scan", event.getString("event"));
        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void startStoresATrackedEventAndItsFlushPostsItToTheHost() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = LocalServer.startAsHost(hits, hit -> "");
        // Robolectric keeps each test's SDK instance: sharedInstance() may be one that SensorsEvents silenced
        SensorsDataAPI sensors = SensorsDataAPI.sharedInstance();
        String startUrl = sensors.getServerUrl();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
            // the start gave the SDK its server URL before the test named the host: the provider's URL again
            sensors.setServerUrl(RouterServiceManager.getInstance().getConfigService().getStatisticsServerUrl());
            sensors.enableNetworkRequest(true);

            StatisticsTracker.track2("own_event", new JSONObject().put("k", "v"));
            LocalServer.await("stored event", () -> {
                String[] stored = DbAdapter.getInstance().generateDataString(DbParams.TABLE_EVENTS, 100);
                return stored != null && stored[1].contains("own_event");
            });

            sensors.flush();
            LocalServer.await("flush", () -> !hits.isEmpty());
            String form = hits.get(0);
            byte[] gzip = Base64.getDecoder().decode(URLDecoder.decode(form.replaceAll(".*data_list=([^&]*).*", "$1"), "UTF-8"));
            String sent = new String(new GZIPInputStream(new ByteArrayInputStream(gzip)).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(sent, form.startsWith("POST ") && sent.contains("\"own_event\""));
        } finally {
            sensors.setServerUrl(startUrl);
            server.stop(0);
        }
    }
}
