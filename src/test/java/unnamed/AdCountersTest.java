package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The dispatcher's report round reaches every counter; the persistent counter reports 1, then 2.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCountersTest {

    private static boolean reported(String value) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("behavior 10030 = " + value));
    }

    private static void waitFor(String value) throws InterruptedException {
        for (int i = 0; i < 300 && !reported(value); i++) {
            Thread.sleep(10);
        }
        assertTrue("no report of " + value, reported(value));
    }

    @Test
    public void eachReportRoundCountsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.getInstance().initialize(app);
        ARouter.init(app);
        SceneAdSdk.init(app, SceneAdParams.builder().debug(true).build());

        AdLoaderDispatcher.getInstance().reportAll();
        waitFor("1");
        AdLoaderDispatcher.getInstance().reportAll();
        waitFor("2");
    }
}
