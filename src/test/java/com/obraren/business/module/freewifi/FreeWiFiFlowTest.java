package com.obraren.business.module.freewifi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
}
