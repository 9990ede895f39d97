package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SensorsEvents;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTrackerTest {

    private LinkedBlockingQueue<JSONObject> events;

    @Before
    public void startSdk() {
        events = SensorsEvents.start();
    }

    @Test
    public void track2SendsNamedEventsEvenWithoutPropertiesAndDropsUnnamedOnes() throws Exception {
        StatisticsTracker.track2("", new JSONObject().put("k", "v"));
        StatisticsTracker.track2("wifi_scan", null);

        JSONObject event = events.poll(10, TimeUnit.SECONDS);
        assertEquals("wifi_scan", event.getString("event"));
        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
    }
}
