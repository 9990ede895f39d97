package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * An ROI ad record reaches the analytics SDK as the event "statisticssdk_uroi_ad" with the channel,
 * once the stats SDK is initialised; before that it is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class UroiStatsTest {

    private static List<String> appLogEvents() {
        return ShadowLog.getLogsForTag("AppLog").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void adEventIsReportedWithTheChannelOnlyAfterInit() {
        UroiStats.trackAdEvent(new AdRecord());
        assertTrue(appLogEvents().isEmpty());

        UroiStats.init(RuntimeEnvironment.getApplication(), "store_a");
        UroiStats.trackAdEvent(new AdRecord());

        List<String> events = appLogEvents();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("statisticssdk_uroi_ad "));
        assertTrue(events.get(0).contains("\"channel\":\"store_a\""));
    }
}
