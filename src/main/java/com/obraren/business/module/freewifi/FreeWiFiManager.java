/*
 * Shows the free WiFi tip dialog on a host activity and reports each display as one analytics
 * event. The two round entry points log, try to show their dialog variant, then tell
 * FreeVideoShowManager that round ran; showTipDialogForActivity shows the default variant with no
 * round notice. Activities are held through weak references, and every show path returns silently
 * when the reference is null, cleared, or the activity is destroyed. The single instance is
 * created lazily on first request.
 */
package com.obraren.business.module.freewifi;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.StringHelper;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.toolutil.log.LogUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：控制类
 */
public class FreeWiFiManager {

    public static final String LOG_TAG = StringHelper.decrypt("");

    /**
     * Shared instance; stays null until the first getInstance call.
     */
    private static FreeWiFiManager instance;

    public static FreeWiFiManager getInstance() {
        if (instance == null) {
            instance = new FreeWiFiManager();
        }
        return instance;
    }

    /**
     * 免费WiFi第一轮的逻辑：直接弹窗
     */
    private void showFirstTipDialog(WeakReference<Activity> weakActivity) {
        if (weakActivity == null) {
            return;
        }

        if (weakActivity.get() == null) {
            return;
        }

        if (weakActivity.get().isDestroyed()) {
            return;
        }

        // The flags (false, true) set this variant apart from the second round's (true, false);
        // their meaning lies in FreeWiFiTipDialog's constructor.
        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(weakActivity.get(), false, true);
        dialog.show();

        // Tracked only after show(), so a guard return above records nothing.
        trackDialogShown();
    }

    private void showTipDialog(WeakReference<Activity> weakActivity) {
        if (weakActivity == null) {
            return;
        }

        if (weakActivity.get() == null) {
            return;
        }

        if (weakActivity.get().isDestroyed()) {
            return;
        }

        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(weakActivity.get());
        dialog.show();

        // All three variants report the same event, so analytics cannot tell the rounds apart from
        // this event alone.
        trackDialogShown();
    }

    /**
     * 上报弹窗展示事件
     */
    private void trackDialogShown() {

        try {
            JSONObject data = new JSONObject();

            // A JSONException from put skips the track call and is only printed, so a failed
            // report never interrupts the dialog flow.
            data.put(StringHelper.decrypt(""), StringHelper.decrypt(""));
            SensorsDataAPI.sharedInstance().track(StringHelper.decrypt(""), data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 免费WIFI第二轮的逻辑：直接弹窗
     */
    private void showSecondTipDialog(WeakReference<Activity> weakActivity) {
        if (weakActivity == null) {
            return;
        }

        if (weakActivity.get() == null) {
            return;
        }

        if (weakActivity.get().isDestroyed()) {
            return;
        }

        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(weakActivity.get(), true, false);
        dialog.show();

        trackDialogShown();
    }

    /**
     * 免费WIFI第一轮：直接弹窗
     */
    public void launchFreeWiFi(WeakReference<Activity> weakActivity) {
        LogUtil.log(FreeWiFiTipDialog.TAG, StringHelper.decrypt(""));
        showFirstTipDialog(weakActivity);
        // Runs even when the guards kept the dialog from appearing, so the round is counted as
        // shown regardless.
        FreeVideoShowManager.getInstance().onFirstRoundShown();
    }

    /**
     * 免费WIFI第二轮：直接弹窗
     */
    public void launchFreeWiFiSecond(WeakReference<Activity> weakActivity) {
        LogUtil.log(FreeWiFiTipDialog.TAG, StringHelper.decrypt(""));
        showSecondTipDialog(weakActivity);
        // As with the first round, the second-round notice is sent whether or not the dialog was
        // shown.
        FreeVideoShowManager.getInstance().onSecondRoundShown();
    }

    public void showTipDialogForActivity(Activity activity) {
        // A null activity gives a reference whose get() is null, so the guard chain returns
        // without showing anything.
        showTipDialog(new WeakReference<Activity>(activity));
    }
}
