package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.obraren.app.StringHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InsideGuideTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void triggerShowsOnceAfterTheConfiguredDelayAndThenTurnsTheGuideOff() throws Exception {
        // the config's keys are hidden: every flag and number is read under the one key
        ViewState state = new ConfigRequest(app).parseConfig(
                new JSONObject().put(StringHelper.getText(""), true));
        Toggleable guide = new Toggleable() {
            boolean enabled = true;

            @Override
            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            @Override
            public boolean isEnabled() {
                return enabled;
            }

            @Override
            public ViewState getState() {
                return state;
            }
        };
        new ActionReceiverTrigger(guide).init(app);

        app.sendBroadcast(new Intent(StringHelper.getText("")));
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(guide.isEnabled());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(guide.isEnabled());
        assertFalse(state.isEnabled());
    }
}
