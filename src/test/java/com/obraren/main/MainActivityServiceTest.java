package com.obraren.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.obraren.business.module.person.PersonActions;
import com.obraren.business.tools.qrcode.QrCodeScanActivity;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.NetworkSpeedMonitor;
import unnamed.NetworkTypeReporter;
import unnamed.WebMessageEvent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityServiceTest {

    private final List<String> flags = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onWebMessage(WebMessageEvent event) {
        flags.add(event.getData().getFlag());
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        NetworkSpeedMonitor.getInstance().stop();
        // the reporter is an app-wide singleton that keeps this test's Application: drop it for the next test
        Field instance = NetworkTypeReporter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The main page's service (registered by the Application) starts the network type reporter once location is granted. */
    @Test
    public void mainPageStartsTheNetworkReporter() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EventBus.getDefault().register(this);

        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(flags.toString(), flags.contains("AppNetworkTrafficChanged"));
    }

    /** The settings entry starts the scan through the main page's launcher; the scanned code comes back to the connect dialog. */
    @Test
    public void qrScanStartedFromTheMainPageReachesTheConnectDialog() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        PersonActions.getInstance().openQrScanner();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QrCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "WIFI:S:Home;T:WPA;P:secret12;;"));

        assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectWiFiDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
