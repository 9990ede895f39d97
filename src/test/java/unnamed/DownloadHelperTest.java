package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void downloadThatCannotStartToastsTheFileName() throws Exception {
        // the system download service's name is hidden, so the download cannot be enqueued
        DownloadHelper.getInstance(RuntimeEnvironment.getApplication())
                .downloadAsync("game.apk", "http://127.0.0.1:9/game.apk", "com.example.game", true);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("game.apk", ShadowToast.getTextOfLatestToast());
        DownloadHelper.destroy();
    }
}
