/*
 * Process-wide event sink that forwards events and flushes to a DefaultEventSink. getInstance
 * builds the single instance lazily with double-checked locking. A separate call to
 * registerFlushCallback hooks the application from IModuleSceneAdService to count started
 * activities and flush once none remain.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * Shared event sink; flushes its delegate once no activity is started any more.
 */
public final class EventTracker implements EventSink {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile EventTracker instance;

    private final EventSink delegate;

    private EventTracker(Context context) {
        delegate = new DefaultEventSink(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    public void registerFlushCallback() {
        ServiceManager.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts at zero at registration, so activities started earlier are not counted; their
            // stops can drive it below zero, which still counts as idle.
            private int startedCount;

            @Override
            public void onActivityStarted(Activity activityLifecycleCallback) {
                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activityLifecycleCallback) {
                startedCount--;
                flushIfIdle();
            }

            private void flushIfIdle() {
                // Example: A started (1), B started (2), A stopped (1, no flush), B stopped (0,
                // flush).
                if (startedCount > 0) {
                    return;
                }
                EventTracker.this.flush();
            }

            @Override
            public void onActivityDestroyed(Activity activityLifecycleCallback) {
            }

            @Override
            public void onActivityCreated(Activity activityLifecycleCallback, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activityLifecycleCallback) {
            }

            @Override
            public void onActivityPaused(Activity activityLifecycleCallback) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activityLifecycleCallback, Bundle outState) {
            }
        });
    }

    @Override
    public void sendEvent(String toWindow, JSONObject eventData) {
        delegate.sendEvent(toWindow, eventData);
    }
}
