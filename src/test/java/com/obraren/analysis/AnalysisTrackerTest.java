package com.obraren.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SensorsEvents;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTrackerTest {

    @Test
    public void trackedPopClickReachesTheSensorsSdkWithItsProperties() throws Exception {
        LinkedBlockingQueue<JSONObject> events = SensorsEvents.start();

        AnalysisTracker.trackPopClick("free wifi", "close");

        JSONObject event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals(EventNames.EVENT_POP_CLICK, event.getString("event"));
        JSONObject properties = event.getJSONObject("properties");
        assertEquals("free wifi", properties.getString(TrackingKeys.KEY_POP_TITLE));
        assertEquals("close", properties.getString(TrackingKeys.KEY_POP_BUTTON_ELEMENT));
    }
}
