package com.obraren.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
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

    /** The settings entry starts the scan through the main page's launcher; the scan screen reads a dark-on-light Wi-Fi code and it comes back to the connect dialog. */
    @Test
    public void qrScanStartedFromTheMainPageReachesTheConnectDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        PersonActions.getInstance().openQrScanner();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QrCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the scan screen's decoder, as its intent sets it up, reads a black-on-white code
        ActivityController<QrCodeScanActivity> screen = Robolectric.buildActivity(QrCodeScanActivity.class, scan.intent).setup();
        DecoratedBarcodeView barcodeView = screen.get().findViewById(com.obraren.business.R.id.decoratedBarcodeView);
        BitMatrix code = new QRCodeWriter().encode("WIFI:S:Home;T:WPA;P:secret12;;", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        Result read = barcodeView.getDecoderFactory().createDecoder(new HashMap<>()).decode(new RGBLuminanceSource(200, 200, pixels));
        assertNotNull(read);
        screen.pause().stop().destroy();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, CaptureManager.resultIntent(new BarcodeResult(read, null), null));

        assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectWiFiDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Without the camera the scan asks for it (and for nothing else); denied, the denied path tells the user. */
    @Test
    public void qrScanAsksForTheCameraAndRunsTheDeniedPath() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        int toasts = ShadowToast.shownToastCount();
        PersonActions.getInstance().openQrScanner();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
