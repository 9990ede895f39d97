package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * The tool library's activity hooks: logs each activity's lifecycle.
 */
public class ToolActivityListener implements ActivityLifecycleTracker.LifecycleListener {

    private static final String TAG = "ToolActivityListener";

    @Override
    public void onActivityCreated2(Activity activity) {
        Log.d(TAG, "created " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted2(Activity activity) {
        Log.d(TAG, "started " + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped2(Activity activity) {
        Log.d(TAG, "stopped " + activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "destroyed " + activity.getClass().getName());
    }
}
