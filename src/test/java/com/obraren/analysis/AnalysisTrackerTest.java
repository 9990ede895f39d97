package com.obraren.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTrackerTest {

    @Test
    public void trackedPopClickReachesTheSensorsSdkWithItsProperties() throws Exception {
        SAConfigOptions options = new SAConfigOptions("http://127.0.0.1:9/sa");
        options.enableLog(false);
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), options);
        SensorsDataAPI.sharedInstance().enableNetworkRequest(false);
        LinkedBlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                events.add(event);
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });

        AnalysisTracker.trackPopClick("free wifi", "close");

        JSONObject event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals(EventNames.EVENT_POP_CLICK, event.getString("event"));
        JSONObject properties = event.getJSONObject("properties");
        assertEquals("free wifi", properties.getString(TrackingKeys.KEY_POP_TITLE));
        assertEquals("close", properties.getString(TrackingKeys.KEY_POP_BUTTON_ELEMENT));
    }
}
