package unnamed;

import android.util.Log;

/**
 * Sets up {@link AdLogger}: until a collector is given, its records go to logcat.
 */
final class LogBootstrap {

    private LogBootstrap() {
    }

    static void init() {
        AdLogger.setGlobalCollector(new EventReporter() {
            @Override
            public void report(String tag, int androidLevel, int level, String extra, String message) {
                Log.println(androidLevel, tag, message);
            }
        });
    }
}
