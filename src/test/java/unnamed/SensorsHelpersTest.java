package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SensorsEvents;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SensorsHelpersTest {

    private LinkedBlockingQueue<JSONObject> events;

    @Before
    public void startSdk() {
        events = SensorsEvents.start();
        MmkvStore.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void speedAdStartTellsWhetherTheAutoSpeedUpWasShown() throws Exception {
        MmkvStore.getInstance().getAccountMmkv().putBoolean("HAS_SHOW_AUTO_SPEED", true);

        NewUserFlowTracker.trackSpeedAdPlayStart();

        JSONObject event = events.poll(10, TimeUnit.SECONDS);
        assertEquals("NewUserFlow", event.getString("event"));
        assertEquals("是", event.getJSONObject("properties").getString("is_new_user"));
    }

    @Test
    public void profileSetOnceSkipsSavedKeysButAPlainSetUpdatesThem() throws Exception {
        SensorsDataHelper.setProfile(new JSONObject().put("wifi_user", "yes"), true);
        assertTrue(MmkvStore.getInstance().getAccountMmkv().contains("wifi_user"));
        assertTrue(MmkvStore.getInstance().getAccountMmkv().contains("sersors_insert_time"));

        MmkvStore.getInstance().getAccountMmkv().remove("sersors_insert_time");
        SensorsDataHelper.setProfile(new JSONObject().put("wifi_user", "no"), true);
        assertFalse(MmkvStore.getInstance().getAccountMmkv().contains("sersors_insert_time"));
        assertEquals("yes", MmkvStore.getInstance().getAccountMmkv().getString("wifi_user", null));

        SensorsDataHelper.setProfile(new JSONObject().put("wifi_user", "no"), false);
        assertTrue(MmkvStore.getInstance().getAccountMmkv().contains("sersors_insert_time"));
        assertEquals("no", MmkvStore.getInstance().getAccountMmkv().getString("wifi_user", null));
    }

    @Test
    public void aTrackedEventRecordsTheDaySoTheNextOneIsNotNew() {
        assertTrue(DailyState.isNewDay());
        StatsUtil.trackEvent("wifi", "scan", "list");
        assertFalse(DailyState.isNewDay());
    }
}
