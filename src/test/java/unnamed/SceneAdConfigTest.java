package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneAdConfigTest {

    @Test
    public void turningTheSdkOffIsKeptAndAnnouncedAsAStickyEvent() {
        SceneAdConfig config = SceneAdConfig.getInstance();
        assertTrue(config.isSdkEnabled());

        config.setInstanceFlag(false);

        assertFalse(config.isSdkEnabled());
        assertFalse(EventBus.getDefault().getStickyEvent(EnabledFlag.class).enabled);
    }
}
