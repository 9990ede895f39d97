/*
 * Keeps two process-wide static values, an enabled flag and an application context, in volatile
 * fields so a write on one thread is seen by reads on others.
 */
package unnamed;

import android.content.Context;

public class AppGlobals {
    private static volatile boolean enabled = false;
    private static volatile Context appContext;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        if (appContext == null) {
            return;
        }
        // A null argument leaves the old value; only the application context is stored.
        AppGlobals.appContext = appContext.getApplicationContext();
    }
}
