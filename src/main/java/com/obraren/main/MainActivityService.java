/*
 * Connects the main activity to QR scanning and to network-type reporting. initMainPage registers
 * a lifecycle observer so that each ON_RESUME passes the activity's result launcher to
 * WifiQrCodeHelper through onResume. Results that come back to that launcher are passed on through
 * onActivityResult. Network reporting starts at once when PermissionHelper reports the permission
 * as granted; otherwise it waits for a matching LiveDataBus event. The activity passed in must be
 * both a LifecycleOwner and an ActivityResultLauncherProvider, because both casts are unchecked.
 */
package com.obraren.main;

import android.app.Activity;
import android.app.Application;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.app.StringHelper;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.service.main.IMainActivityService;
import com.obraren.business.tools.qrcode.WifiQrCodeHelper;
import com.obraren.tool.core.bus.LiveDataBus;

import unnamed.ActivityResultLauncherProvider;
import unnamed.NetworkTypeReporter;

@Keep
public class MainActivityService implements IMainActivityService {

    @Override
    public void init(Application context) {
    }

    /**
     * 首页回到前台：把它的启动器交给扫码助手（启动器只用一次）
     */
    @Override
    public void onResume(Activity activity) {
        // The cast throws ClassCastException if the activity does not implement
        // ActivityResultLauncherProvider. The launcher is fetched again on each call, so the
        // helper holds the launcher from the latest resume.
        WifiQrCodeHelper.getInstance().setScanLauncher(((ActivityResultLauncherProvider) activity).getActivityResultLauncher());
    }

    @Override
    public void onPause() {
    }

    /**
     * 首页启动器的结果来自扫码页：交给扫码助手
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        WifiQrCodeHelper.getInstance().onScanResult(result.getResultCode(), result.getData());
    }

    @Override
    public void initMainPage(Activity activity) {
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            // Only ON_RESUME is acted on. A newly added observer is replayed the events up to the
            // current state, so an activity that is already resumed also triggers onResume right
            // away.
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume(activity);
            }
        });
        // With the permission already held, reporting starts now; otherwise the start is deferred
        // until the bus event handled in observeLocation.
        if (PermissionHelper.isGranted()) {
            NetworkTypeReporter.getInstance(activity).init();
        } else {
            observeLocation(activity);
        }
    }

    /**
     * The observation is tied to the activity's lifecycle, so the callback stops when the activity
     * is destroyed. Only a posted value equal to the text from StringHelper.getText starts the
     * reporter, and each such post calls init again.
     */
    private void observeLocation(Activity activity) {
        LiveDataBus.observe(StringHelper.getText(""), (LifecycleOwner) activity, taskId -> {
            if (StringHelper.getText("").equals(taskId)) {
                NetworkTypeReporter.getInstance(activity).init();
            }
        });
    }

    @Override
    public void showPop(Activity activity) {
    }
}
