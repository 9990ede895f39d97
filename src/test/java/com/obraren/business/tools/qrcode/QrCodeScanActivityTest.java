package com.obraren.business.tools.qrcode;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obraren.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import unnamed.QrScanBuilder;

@RunWith(RobolectricTestRunner.class)
public class QrCodeScanActivityTest {

    @Test
    public void scanScreenOpensFromTheWifiScanIntentAndBackFinishesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Shadows.shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new QrScanBuilder(host).setScanType(QrScanBuilder.TYPE_WIFI).setMode(0)
                .setBeepEnabled(true).setCaptureActivity(QrCodeScanActivity.class).createScanIntent();

        ActivityController<QrCodeScanActivity> controller = Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup();
        controller.get().findViewById(R.id.ll_back).performClick();

        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
