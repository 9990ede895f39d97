package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTaskInfo;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Reward-download tasks: coming to the foreground with a failed download prompts at most twice per
 * package; the installed app's task turns "installed" through the install receiver the manager registers.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDownloadManagerTest {

    @Test
    public void failedTaskPromptsTwiceAndInstallMarksTaskInstalled() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardDownloadManager manager = RewardDownloadManager.getInstance();
        DownloadTaskInfo failed = new DownloadTaskInfo("key", "Game", "com.example.game");
        failed.setStatus(-2);
        manager.addTask(failed);

        for (int i = 0; i < 3; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));
            if (i < 2) {
                assertNotSame(before, ShadowDialog.getLatestDialog());
                assertSame(TaskDialog.class, ShadowDialog.getLatestDialog().getClass());
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                assertSame(before, ShadowDialog.getLatestDialog());
            }
        }

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getTask("com.example.game").getStatus());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
