/*
 * After a 5-second delay, reports through a callback whether the app counts as active.
 */
package unnamed;

import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

/**
 * 检查激活，延迟5秒
 */
public class DelayedActiveChecker {

    /**
     * 异步检查激活
     */
    public static void checkActiveAsync(final BooleanCallback callback) {
        // An unsupported device gets false at once, synchronously on the caller's thread.
        if (DeviceStateChecker.isSupported()) {
            MainThreadRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    // The result is true if permission is granted, if isActiveByMob returns true,
                    // or if activation is not required. It is false only when all three fail.
                    if (DailyState.isPermissionGranted()) {
                        callback.call(true);
                    } else if (MobAppActiveListener.isActiveByMob() || !ActivationPolicy.isRequired()) {
                        callback.call(true);
                    } else {
                        callback.call(false);
                    }
                }
            }, 5000);
        } else {
            callback.call(false);
        }
    }

    public interface BooleanCallback {
        void call(boolean value);
    }
}
