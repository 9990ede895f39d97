package unnamed;

import android.util.Log;

/**
 * Logger of the MobTech link tasks.
 */
final class McLogger {

    private static final String TAG = "McLogger";
    private static final McLogger INSTANCE = new McLogger();

    static McLogger getInstance() {
        return INSTANCE;
    }

    void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
