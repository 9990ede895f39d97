/*
 * Counts started activities in stored preferences to tell when the app moves between foreground
 * and background, and passes Android activity lifecycle events to registered listeners and to
 * AppBus as numeric codes. init must run once with the Application: it resets the stored counter
 * and flag in the main process only, then registers the callbacks in every process. The stop
 * callback decrements the counter and sets the flag when the counter reaches zero. The start
 * callback consumes that flag to announce the return. All callbacks share the one static listener
 * list.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obraren.tool.core.bus.AppBus;
import com.obraren.tool.utils.AppStateUtils;
import com.obraren.tool.utils.SwitchableLogUtils;
import com.obraren.tool.utils.PreferenceHelper;
import com.blankj.utilcode.util.ProcessUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 方便跟踪
 */
public class ActivityLifecycleTracker {

    /**
     * Preference keys that init resets; their text comes from StringHelper.
     */
    static private final String countKey = com.obraren.app.StringHelper.getText("");
    static private final String flagKey = com.obraren.app.StringHelper.getText("");
    /**
     * Copy-on-write, so each dispatch loop walks a snapshot and a listener can add or remove
     * itself during a callback; it may hold null, which the dispatch methods skip.
     */
    private static CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    static private void dispatchDestroyed(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    static private void dispatchCreated(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityCreated2(activity);
            }
        }
    }

    static private void dispatchStarted(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStarted2(activity);
            }
        }
    }

    static private void dispatchStopped(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStopped2(activity);
            }
        }
    }


    public static void init(Application application) {
        String currentProcess = ProcessUtils.getCurrentProcessName();
        // Reset happens only in the process whose name equals the package name, so a secondary
        // process starting later does not zero the stored count.
        if (application.getPackageName().equals(currentProcess)) {
            PreferenceHelper.putInt(countKey, 0);
            PreferenceHelper.putBoolean(flagKey, false);
        }


        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                dispatchCreated(activity);
                // The AppBus code follows the callback: 1 created, 2 started, 3 resumed, 4 paused,
                // 5 stopped, 6 destroyed, plus 11 and 12 for the flag-driven transitions below.
                AppBus.post(com.obraren.app.StringHelper.getText(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {

                AppLaunchState.setStarted(true);

                SwitchableLogUtils.d(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText("") + activity.getClass().getCanonicalName());
                AppBus.post(com.obraren.app.StringHelper.getText(""), 2);

                // Increments the stored counter and reads it back; the first started activity
                // takes it from 0 to 1 and marks the app foreground, while a second one, going
                // from 1 to 2, does not.
                PreferenceHelper.putInt(com.obraren.app.StringHelper.getText(""), PreferenceHelper.getInt(com.obraren.app.StringHelper.getText(""), 0) + 1);
                if (PreferenceHelper.getInt(com.obraren.app.StringHelper.getText(""), 0) == 1) {
                    AppStateUtils.setForeground(true);
                }
                // The stop callback sets this flag when the counter reaches zero. It is cleared
                // before notifying, so listeners get onActivityStarted2 once per return.
                if (PreferenceHelper.getBoolean(com.obraren.app.StringHelper.getText(""), false)) {
                    SwitchableLogUtils.d(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
                    PreferenceHelper.putBoolean(com.obraren.app.StringHelper.getText(""), false);
                    notifyStarted(activity);
                    AppBus.post(com.obraren.app.StringHelper.getText(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                SwitchableLogUtils.d(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText("") + activity.getClass().getCanonicalName());
                AppBus.post(com.obraren.app.StringHelper.getText(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                SwitchableLogUtils.d(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText("") + activity.getClass().getCanonicalName());
                AppBus.post(com.obraren.app.StringHelper.getText(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                SwitchableLogUtils.d(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText("") + activity.getClass().getCanonicalName());
                AppBus.post(com.obraren.app.StringHelper.getText(""), 5);
                // Example: two started activities give a counter of 2; stopping one stores 1 and
                // flag false, and stopping the other stores 0 and flag true. Because the flag is
                // rewritten on every stop, any stop that leaves an activity started clears it.
                int count = PreferenceHelper.getInt(com.obraren.app.StringHelper.getText(""), 0) - 1;
                PreferenceHelper.putInt(com.obraren.app.StringHelper.getText(""), count);
                PreferenceHelper.putBoolean(com.obraren.app.StringHelper.getText(""), count == 0);
                if (count == 0) {
                    SwitchableLogUtils.d(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
                    dispatchStopped(activity);
                    AppStateUtils.setForeground(false);
                    // 全局应用状态发生变更 切换到后台
                    AppBus.post(com.obraren.app.StringHelper.getText(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchDestroyed(activity);
                AppBus.post(com.obraren.app.StringHelper.getText(""), 6);
            }
        });
    }

    /**
     * Called from the start callback once the flag has been consumed.
     */
    static void notifyStarted(Activity activity) {
        dispatchStarted(activity);
    }

    public static void addListener(LifecycleListener listener) {
        // contains compares with equals, so an equal listener already present is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(LifecycleListener listener) {
        LifecycleListener removeOne = null;
        // Matches by reference rather than equals, then removes that instance; a listener that is
        // not present is ignored.
        for (LifecycleListener lifecycleListener : listeners) {
            if (listener == lifecycleListener) {
                removeOne = lifecycleListener;
                break;
            }
        }

        if (removeOne != null) {
            listeners.remove(removeOne);
        }
    }

    /**
     * Created and destroyed arrive for every activity, but onActivityStarted2 and
     * onActivityStopped2 arrive only at the app-wide transitions above.
     */
    public interface LifecycleListener {
        void onActivityCreated2(Activity activity);
        void onActivityStarted2(Activity activity);
        void onActivityStopped2(Activity activity);
        void onActivityDestroyed(Activity activity);
    }
}
