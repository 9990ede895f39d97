package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LinkedBlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();

    @Before
    public void startSdk() {
        SAConfigOptions options = new SAConfigOptions("http://127.0.0.1:9/sa");
        SensorsDataAPI.startWithConfigOptions(app, options);
        SensorsDataAPI.sharedInstance().enableNetworkRequest(false);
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
