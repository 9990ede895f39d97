/*
 * A dialog for the shake feature. Its close image, tips image and main image share one click
 * handler, and init starts a countdown whose end counts as auto-play. Closing, tapping either
 * image or the countdown finishing each logs its own tracking event. All three then dismiss the
 * dialog and post the same bus event through jumpShake. The static onShow and onDismiss accept
 * null, so ShakeDetector can pass whatever context or dialog it holds.
 */
package com.obraren.business.module.shake;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.view.textview.CountdownTextView;
import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.sceneadsdk.base.dialog.AnimationDialog;

import unnamed.AppDialogUtils;
import unnamed.ShakeTracker;

public class ShakeDialog extends AnimationDialog implements View.OnClickListener, CountdownTextView.CountdownListener {

    public ShakeDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_layout_shake;
    }

    @Override
    protected void init() {
        // These views come from dialog_layout_shake, which the base dialog inflates from
        // getLayoutResource.
        ImageView close = findViewById(R.id.shake_activity_close);
        close.setOnClickListener(this);

        ImageView tips = findViewById(R.id.shake_activity_tips);
        tips.setOnClickListener(this);

        ImageView pop = findViewById(R.id.shake_activity_main);
        pop.setOnClickListener(this);

        CountdownTextView counter = findViewById(R.id.shake_counter_tv);
        counter.registerCountListener(this);
        // The countdown starts as soon as the dialog initialises; when it ends, onFinish treats it
        // as auto-play.
        counter.startCountdown();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.shake_activity_close) {
            onClose();
        } else if (viewId == R.id.shake_activity_tips || viewId == R.id.shake_activity_main) {
            onClickPop();
        }
        // Runs after dispatch for any clicked view, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void jumpShake() {
        // Dismissal comes before the bus event, and every exit path ends here.
        dismiss();
        AppDialogUtils.postBusEvent(StringHelper.getText(""));
    }

    private void onAutoPlay() {
        ShakeTracker.trackAutoPlay();
        jumpShake();
    }

    private void onClickPop() {
        ShakeTracker.trackClickPop();
        jumpShake();
    }

    private void onClose() {
        ShakeTracker.trackClose();
        jumpShake();
    }

    public static ShakeDialog onShow(Context context) {
        // A null context creates nothing and returns null; otherwise the dialog is shown before it
        // is returned.
        if (context == null) {
            return null;
        }
        ShakeDialog dialog = new ShakeDialog(context);
        dialog.show();
        return dialog;
    }

    public static void onDismiss(ShakeDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFinish() {
        onAutoPlay();
    }
}
