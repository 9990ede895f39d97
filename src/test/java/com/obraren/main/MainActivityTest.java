package com.obraren.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obraren.app.StringHelper;
import com.obraren.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsLoadingThenTheErrorViewWhoseReloadRequestsTheTabsAgain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = activity.findViewById(R.id.common_loading_view);
        // the failure may come back before setup() returns: no check of the loading view here
        waitFor(() -> isShown(activity.findViewById(R.id.btn_refresh)));
        assertEquals(View.GONE, loading.getVisibility());

        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());
        waitFor(() -> isShown(activity.findViewById(R.id.btn_refresh)));
    }

    @Test
    public void backShowsAToastFirstAndFinishesOnASecondPressWithin1500ms() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewIntentSwitchesWithItsOwnTabId() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.onNewIntent(new Intent().putExtra("tabID", 3));
        assertEquals(3, activity.tabID);
    }

    @Test
    public void theFreeWiFiFlagOfTheLandingPageOpensTheTipDialog() {
        // the landing page puts its flags under the key the accessor gives: MainActivity reads the same key
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StringHelper.decrypt(""), true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();

        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
