/*
 * Detects device shakes from the accelerometer and drives a shake entry view and a one-time intro
 * dialog. A lazily created singleton owns the sensor listener, while the registration flag, usage
 * count, threshold, disable flags, last shake time and vibrator are static and shared. Callers
 * reference-count sensor use through updateSensorUsage, which registers the listener on the first
 * request and unregisters it when the count falls back to zero. setupShakeView and startShake
 * fetch an A/B group or a remote switch config before showing the entry view or the dialog.
 * Several entry points return early when isBlocked reports an app-name mismatch.
 */
package com.obraren.business.module.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewStub;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.StringHelper;
import com.obraren.business.bean.WiFiSwitchBean;
import com.obraren.business.module.ab.AbGroupManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.toolutil.ClickThrottle;
import com.obraren.toolutil.log.LogUtil;

import unnamed.AppDialogUtils;
import unnamed.HintAnimator;
import unnamed.MmkvStore;
import unnamed.ShakeListener;
import unnamed.ShakeTracker;
import unnamed.WifiSwitchManager;

public class ShakeDetector {
    private static final String TAG = StringHelper.getText("");

    /**
     * 默认阈值
     */
    public static final int DEFAULT_THRESHOLD = 1500;
    /**
     * Readings closer together than this are dropped. This also keeps the divisor in the speed
     * formula at least 100, never zero.
     */
    private static final long SAMPLE_INTERVAL_MS = 100L;
    /**
     * Minimum gap between the vibration and web-page notifications; handleShake itself is not
     * limited by it.
     */
    private static final long SHAKE_DELAY_MS = 1500;
    /**
     * Created on the first getInstance call, using the application context.
     */
    private static ShakeDetector instance;
    private static boolean sensorRegistered;
    /**
     * Number of updateSensorUsage(true) calls not yet balanced by a false call.
     */
    private static int openCount;
    /**
     * Starts at 0, so the first qualifying shake always passes the 1500 ms gap check.
     */
    private static long lastShakeTime;
    /**
     * 生效阈值（越大要求摇动幅度越高，默认 1500）
     */
    private static int shakeThreshold = DEFAULT_THRESHOLD;
    /**
     * 全局开关：true 时忽略摇动事件
     */
    private static volatile boolean shakeDisabled = true;
    /**
     * 传感器开关：true 时忽略传感器事件
     */
    private static volatile boolean sensorDisabled = true;
    /**
     * Set only by an unblocked constructor; vibrate returns early while it is null.
     */
    private static Vibrator vibrator;
    /**
     * Tracks the last time a sensor reading was processed, so that readings
     * arriving too close together are skipped.
     */
    private long lastSensorTime;

    private ShakeListener callback;
    /**
     * Holds the dialog from showShakeDialog so that dismissDialog can close it; it is null when
     * none is shown or the context was null.
     */
    private ShakeDialog dialog;
    /**
     * Most recent acceleration vector components captured for comparison with
     * subsequent sensor events in order to quantify movement amplitude.
     */
    private float lastX, lastY, lastZ;
    /**
     * Stays null when the constructor returns early on isBlocked, which turns registerSensor and
     * unregisterSensor into no-ops.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    /**
     * Set only by setupShakeView when the A/B group matches; showTarget and hideTarget do nothing
     * while it is null.
     */
    private View targetView;

    /**
     * When blocked, the sensor manager, listener and vibrator all stay null, so later sensor and
     * vibration calls have no effect.
     */
    private ShakeDetector(Context context) {
        if (isBlocked()) {
            return;
        }
        initSensor(context);

        vibrator = (Vibrator) context.getSystemService(StringHelper.getText(""));
    }

    public static ShakeDetector getInstance() {
        if (instance == null) {
            instance = new ShakeDetector(Utils.getApp());
        }
        return instance;
    }

    /**
     * 设置全局摇动开关
     */
    public static void setShakeDisabled(boolean disabled) {
        if (isBlocked()) {
            return;
        }
        shakeDisabled = disabled;
    }

    /**
     * 设置摇动阈值，值越大要求晃动越剧烈才能触发
     */
    public static void setShakeThreshold(int threshold) {
        // Zero or negative values are ignored and the previous threshold is kept.
        if (threshold > 0) {
            shakeThreshold = threshold;
        }
    }

    /**
     * 设置传感器开关
     */
    public static void setSensorDisabled(boolean disabled) {
        if (isBlocked()) {
            return;
        }
        sensorDisabled = disabled;
    }

    /**
     * Compares a configured text with the name reported for the application; any mismatch blocks
     * the calling method.
     */
    private static boolean isBlocked() {
        return !StringHelper.getText("").equals(AppDialogUtils.getAppName(AppDialogUtils.getApplication()));
    }

    @SensorsDataInstrumented
    private void onTargetClicked(View v) {
        // Dismisses using targetView rather than v; v is used only for click tracking.
        onTargetDismiss(targetView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void handleShake() {
        // Repeated qualifying readings inside ClickThrottle's window do nothing here.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        dismissDialog();
        AppDialogUtils.postBusEvent(StringHelper.getText(""));
        ShakeTracker.trackShake();
    }

    private void showShakeDialog(Context context) {
        // 非首次不展示
        boolean isLimit = MmkvStore.getInstance().getBooleanWithDefault(StringHelper.getText(""), false);
        if (isLimit) {
            return;
        }
        // The first-shown flag is written in both callbacks, even when the group does not match,
        // so this request is made only once. trackShow runs right after the request is issued,
        // before either callback.
        AbGroupManager.getInstance().fetchAbValue(109, new AbGroupManager.AbGroupCallback() {
            @Override
            public void onSuccess(String group) {
                if (StringHelper.getText("").equals(group)) {
                    dialog = ShakeDialog.onShow(context);
                }
                MmkvStore.getInstance().putBoolean2(StringHelper.getText(""), true);
            }

            @Override
            public void onFailure2() {
                // On failure the dialog is shown without any group check.
                dialog = ShakeDialog.onShow(context);
                MmkvStore.getInstance().putBoolean2(StringHelper.getText(""), true);
            }
        });
        ShakeTracker.trackShow();
    }

    private void onTargetDismiss(View v) {
        LogUtil.info(TAG, StringHelper.getText(""));
        AppDialogUtils.postBusEvent(StringHelper.getText(""));
        hideTarget();
        ShakeTracker.trackDismiss();
    }

    private void vibrate() {
        if (vibrator == null) {
            return;
        }
        // On API 26 and above, a 75/150/75 ms waveform at amplitudes 64/255/64 plays once, because
        // the repeat index is -1. Older devices get one plain 300 ms pulse, the same total length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long[] pattern = {75L, 150L, 75L};
            int[] amplitudes = {64, 255, 64};
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1));
        } else {
            vibrator.vibrate(300L);
        }
    }

    private void registerSensor() {
        if (sensorRegistered) {
            return;
        }
        // The flag flips only when both the listener and the manager exist, so a blocked instance
        // never counts as registered.
        if (sensorListener != null && sensorManager != null) {
            sensorRegistered = true;
            Sensor acc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, acc, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void initSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(StringHelper.getText(""));
        // Accelerometer based shake detector. The listener is registered only while
        // sensor usage is requested through updateSensorUsage.
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Both flags start as true, so no reading is processed until both setters clear
                // them.
                if (sensorDisabled || shakeDisabled) {
                    LogUtil.warn(TAG, StringHelper.getText(""));
                    return;
                }
                long now = System.currentTimeMillis();
                long delta = now - lastSensorTime;
                // A dropped reading does not update lastSensorTime, so the next window is measured
                // from the last processed reading.
                if (delta < SAMPLE_INTERVAL_MS) {
                    return; // 忽略过于密集的回调
                }
                lastSensorTime = now;
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // We compute the vector difference between consecutive samples and divide it by the
                // elapsed time to obtain a velocity-like quantity. Sudden changes caused by
                // a shake will produce significantly larger values than gentle movement.
                float dx = x - lastX;
                float dy = y - lastY;
                float dz = z - lastZ;
                lastX = x;
                lastY = y;
                lastZ = z;
                // Example: dx=3, dy=4, dz=0 over 100 ms gives 5/100*10000 = 500, which is below
                // the default 1500. dx=9 and dy=12 give 15, which reaches 1500. The very first
                // reading is compared with 0,0,0 over a delta measured from the epoch, so its
                // speed is near zero.
                double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / delta * 10000;
                if (speed >= shakeThreshold) {
                    // handleShake runs on every qualifying reading before the gap check; only the
                    // notification, vibration and lastShakeTime update are limited to one per 1500
                    // ms.
                    handleShake();
                    long shakeTime = System.currentTimeMillis();
                    long interval = shakeTime - lastShakeTime;
                    if (interval < SHAKE_DELAY_MS) {
                        return;
                    } else {
                        LogUtil.info(StringHelper.getText(""), StringHelper.getText(""));
                        SceneAdSdk.notifyWebPageMessage(StringHelper.getText(""), StringHelper.getText(""));
                        vibrate();
                        lastShakeTime = shakeTime;
                    }
                }

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    private void unregisterSensor() {
        if (!sensorRegistered) {
            return;
        }
        if (sensorListener != null && sensorManager != null) {
            sensorRegistered = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private void loadShakeConfig() {
        // When the shake switch is on, the entry view is shown. When it is off or the query fails,
        // one sensor-usage count is released.
        WifiSwitchManager.getInstance().queryConfig(new WifiSwitchManager.WifiSwitchCallback<WiFiSwitchBean>() {
            @Override
            public void onSuccess(WiFiSwitchBean config) {
                boolean enable = WifiSwitchManager.isShakePacketEnabled(config.getShakePacket());
                if (enable) {
                    showTarget();
                } else {
                    updateSensorUsage(false);
                    LogUtil.warn(StringHelper.getText(""), StringHelper.getText(""));
                }
            }

            @Override
            public void onFailure() {
                updateSensorUsage(false);
                LogUtil.warn(StringHelper.getText(""), StringHelper.getText(""));
            }
        });
    }

    private void showShakeAd() {
        // Restarts the hint animation if it is already showing; otherwise binds it to targetView.
        if (HintAnimator.isShown()) {
            HintAnimator.getInstance().start();
        } else {
            HintAnimator.getInstance().bindTo(targetView);
        }
    }

    public void setCallback(ShakeListener callback) {
        this.callback = callback;
    }

    public void dismissDialog() {
        // ShakeDialog.onDismiss ignores null, so this may be called when no dialog is showing.
        ShakeDialog.onDismiss(dialog);
        dialog = null;
    }

    public void setupShakeView(ViewStub stub, View view) {
        if (isBlocked()) {
            return;
        }
        // With a matching group, the stub is inflated, the view is recorded and the config is
        // loaded. A non-matching group does nothing. On failure the config is loaded without
        // setting targetView, so showTarget returns early unless an earlier call set it.
        AbGroupManager.getInstance().fetchAbValue(109, new AbGroupManager.AbGroupCallback() {
            @Override
            public void onSuccess(String group) {
                if (StringHelper.getText("").equals(group)) {
                    LogUtil.info(StringHelper.getText(""), StringHelper.getText(""));
                    if (stub != null) {
                        stub.inflate();
                    }

                    if (view != null) {
                        targetView = view;
                    }

                    loadShakeConfig();
                }
            }

            @Override
            public void onFailure2() {
                LogUtil.warn(StringHelper.getText(""), StringHelper.getText(""));
                loadShakeConfig();
            }
        });
    }

    /**
     * Example: true, true, false leaves the count at 1 and the listener registered; a false call
     * at count 0 is ignored. The call goes through instance, so getInstance must have run first.
     */
    public void updateSensorUsage(boolean inUse) {
        if (inUse) {
            if (openCount == 0) {
                instance.registerSensor();
            }
            openCount++;
            LogUtil.info(TAG, StringHelper.getText("") + openCount);
        } else {
            if (openCount > 0) {
                openCount--;
                if (openCount == 0) {
                    instance.unregisterSensor();
                }
                LogUtil.info(TAG, StringHelper.getText("") + openCount);
            }
        }
    }

    // 检查开关后展示摇一摇弹窗
    public void startShake(Context context) {
        if (isBlocked()) {
            return;
        }
        // The outcomes match loadShakeConfig's, except that an enabled switch leads to the dialog
        // rather than the entry view.
        WifiSwitchManager.getInstance().queryConfig(new WifiSwitchManager.WifiSwitchCallback<WiFiSwitchBean>() {
            @Override
            public void onSuccess(WiFiSwitchBean config) {
                boolean enable = WifiSwitchManager.isShakePacketEnabled(config.getShakePacket());
                if (enable) {
                    showShakeDialog(context);
                } else {
                    updateSensorUsage(false);
                    LogUtil.warn(StringHelper.getText(""), StringHelper.getText(""));
                }
            }

            @Override
            public void onFailure() {
                updateSensorUsage(false);
                LogUtil.warn(StringHelper.getText(""), StringHelper.getText(""));
            }
        });
    }

    public void hideTarget() {
        if (isBlocked()) {
            return;
        }
        // Stops the hint animation and clears the view's own animation before hiding it, so
        // nothing keeps running on a GONE view.
        if (targetView != null) {
            HintAnimator.getInstance().stop();
            targetView.clearAnimation();
            targetView.setVisibility(View.GONE);
        }
    }

    public void showTarget() {
        if (targetView == null) {
            return;
        }
        if (targetView.getVisibility() == View.GONE) {
            targetView.setVisibility(View.VISIBLE);
        }
        // The click listener is reattached on every call, and the hint animation starts 1000 ms
        // later through the view's message queue.
        targetView.setOnClickListener(view -> onTargetClicked(view));
        targetView.postDelayed(() -> showShakeAd(), 1000);
    }

    public void clearCallback() {
        callback = null;
    }

}
