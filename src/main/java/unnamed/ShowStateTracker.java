package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Records a trigger and, after the host's delay, asks the host to show; open from the trigger
 * until reset.
 */
final class ShowStateTracker implements ShowGate {

    private final AdHost host;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            host.tryShow();
        }
    };
    private boolean triggered;

    ShowStateTracker(AdHost host) {
        this.host = host;
    }

    @Override
    public boolean isEnabled() {
        return triggered;
    }

    @Override
    public void recordHide() {
        if (triggered) {
            return;
        }
        triggered = true;
        handler.postDelayed(showRunnable, host.getDurationMillis());
    }

    @Override
    public void reset() {
        triggered = false;
        handler.removeCallbacks(showRunnable);
    }
}
