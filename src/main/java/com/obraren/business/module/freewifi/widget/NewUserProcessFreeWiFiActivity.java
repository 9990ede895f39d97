/*
 * Interstitial WiFi page in the new-user flow. On create it fills the content text with one random
 * SSID, increments a persisted show counter and starts a three-second countdown. When the
 * countdown ends, or the link button is tapped, it resolves a route through ARouter, starts that
 * destination with three boolean extras and finishes. The close button cancels the countdown and
 * only finishes. Back presses are ignored.
 */
package com.obraren.business.module.freewifi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tools.base.view.textview.AutoWrapTextView;
import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.business.module.freewifi.FreeVideoShowManager;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.tool.utils.SwitchableLogUtils;

import java.util.Locale;

import unnamed.AppDialogUtils;
import unnamed.MmkvStore;
import unnamed.PushFlowTracker;

/**
 * 描述：新用户流程O版
 * <br/>
 * wifi中间页
 */
public class NewUserProcessFreeWiFiActivity extends Activity implements View.OnClickListener {

    /**
     * The link button, which also shows the countdown text, so each tick replaces its initial
     * label.
     */
    private TextView countdownButton;
    /**
     * Kept so the close button can cancel it; null until onCreate starts it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Called only from the timer's onFinish, so auto-enter tracking covers the countdown path and
     * never a tap.
     */
    private void finishAndGoToMain() {
        launchMainActivity();
        PushFlowTracker.countdownAutoEnter();
    }

    private void countShowTimes() {
        // The stored count plus one becomes this display's number and is written back straight
        // away.
        int times = MmkvStore.getInstance().getInt2(StringHelper.decrypt("")) + 1;
        MmkvStore.getInstance().putInt2(StringHelper.decrypt(""), times);

        SwitchableLogUtils.log(StringHelper.decrypt("") + times + StringHelper.decrypt(""));
        // Equality, not >=, so finishShow fires only on the display that reaches the maximum: with
        // a maximum of 3, the third display ends the run and later displays do not call it again.
        if(times == FreeVideoShowManager.getMaxShowTimes()) {
            FreeVideoShowManager.getInstance().finishShow(FreeVideoShowManager.FinishType.OUTSIDE);
        }
    }

    private void launchMainActivity() {
        SwitchableLogUtils.log(StringHelper.decrypt(""));
        Postcard postcard = ARouter.getInstance().build(StringHelper.decrypt(""));
        // completion fills in the postcard's destination class, which the explicit Intent below
        // needs.
        LogisticsCenter.completion(postcard);

        Intent intent =new Intent(AppDialogUtils.getApplication(), postcard.getDestination());
        intent.putExtra(StringHelper.decrypt(""), true);
        intent.putExtra(StringHelper.decrypt(""), true);
        intent.putExtra(StringHelper.decrypt(""), true);
        // Started from this activity's own context, so no new-task flag is needed even though the
        // Intent was built with the application.
        startActivity(intent);

        // Removes this page so that returning from the destination does not show it again.
        finish();
    }

    private void startCountDown() {
        // 3000 ms in total, with a tick about every 1000 ms.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A link tap finishes the page without cancelling the timer, so these checks stop
                // a late tick from touching a destroyed view and stop onFinish from launching the
                // destination a second time.
                if (isDestroyed()) {
                    return;
                }
                // Integer division plus one rounds up to whole seconds: 2999 ms gives 2+1=3 and
                // 1999 ms gives 1+1=2.
                String countdown = String.format(Locale.CHINA, StringHelper.decrypt(""), millisUntilFinished / 1000 + 1);
                countdownButton.setText(countdown);
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                finishAndGoToMain();
            }
        };
        countDownTimer.start();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NewUserProcessFreeWiFiActivity.class);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A tap goes straight to the destination, skipping auto-enter tracking.
        if(view.getId() == R.id.free_wifi_link_btn) {
            launchMainActivity();
        } else if (view.getId() == R.id.close_free_wifi_btn) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            SwitchableLogUtils.log(StringHelper.decrypt(""));
        }
        // Runs for both buttons; on the link path launchMainActivity has already called finish.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_process_o);
        initViews();

        SwitchableLogUtils.log(StringHelper.decrypt(""));
        // Counting happens on every onCreate, so a recreated activity counts again and restarts
        // the timer.
        countShowTimes();
        startCountDown();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    protected void initViews() {
        countdownButton = findViewById(R.id.free_wifi_link_btn);
        countdownButton.setOnClickListener(this);
        countdownButton.setText(StringHelper.decrypt(""));

        ((ImageView) findViewById(R.id.close_free_wifi_btn)).setOnClickListener(this);

        AutoWrapTextView contentTextView = findViewById(R.id.free_wifi_content_tv);
        // One SSID is picked and used for both texts so they match.
        String wifiSSID = FreeWiFiTipDialog.getRandomWiFiSSID();
        contentTextView.setText(String.format(StringHelper.decrypt(""), wifiSSID));

        // Posted to run after the pending layout, once the view has a size; the immediate setText
        // above shows the content until then.
        contentTextView.post(() -> contentTextView.setAdaptiveText(String.format(StringHelper.decrypt(""), wifiSSID)));
    }
}
