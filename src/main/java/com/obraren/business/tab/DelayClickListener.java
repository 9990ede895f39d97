/*
 * Filters clicks: onClick calls the subclass's onDelayedClick only when the click is not a repeat
 * on the same view within one second, and reports every click to Sensors analytics.
 */
package com.obraren.business.tab;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>
 * 延迟点击 View.OnClickListener
 */
public abstract class DelayClickListener implements View.OnClickListener {
    private static final long DELAY_MILLIS = 1000L;
    /**
     * 最后一次点击的控件
     */
    private View lastClickView;
    /**
     * 最后一次点击的时间
     */
    private long lastClickTime;

    private boolean isRepeatClick(View v) {
        if (lastClickView != v) {
            lastClickView = v;
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastClickTime;
        // A negative diff (clock set back) or a gap above DELAY_MILLIS counts as a new click.
        // Example: clicks at 0, 800 and 1200 ms on one view pass, drop, pass; the dropped one does
        // not move lastClickTime. A gap of exactly 1000 ms is dropped, and clicking another view
        // always passes.
        if (diff < 0 || diff > DELAY_MILLIS) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!isRepeatClick(v)) {
            onDelayedClick(v);
        }
        // Tracking runs even for dropped repeats.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onDelayedClick(View v);
}
