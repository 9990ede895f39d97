package com.obraren.business.module.freewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.obraren.business.R;
import com.obraren.business.module.freewifi.widget.NewUserProcessFreeWiFiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FreeWiFiFlowTest {

    @Test
    public void firstRoundShowsTheTipDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        FreeWiFiManager.getInstance().launchFreeWiFi(new WeakReference<>(activity));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void closingTheLandingPageStopsTheCountdown() {
        NewUserProcessFreeWiFiActivity activity = Robolectric.buildActivity(NewUserProcessFreeWiFiActivity.class,
                NewUserProcessFreeWiFiActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        activity.findViewById(R.id.close_free_wifi_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingTheFreeWiFiPushOpensTheLandingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FreeVideoShowManager.getInstance().showPush(app);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification push = shadowOf(manager).getNotification(FreeVideoShowManager.PUSH_NOTIFICATION_ID);
        push.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(NewUserProcessFreeWiFiActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
