/*
 * Saves per-key timestamps in preferences and reports whether more than two days have passed since
 * a key was last saved.
 */
package unnamed;

import com.obraren.tool.utils.PreferenceHelper;

public class ExpiryUtils {

    /**
     * 2×24×60×60×1000 = 172,800,000 ms, which fits in int arithmetic before widening to long.
     */
    private static final long TWO_DAYS_MS = 2 * 24 * 60 * 60 * 1000;

    public static void saveTimestamp(String key) {
        PreferenceHelper.putLong(key, System.currentTimeMillis());
    }

    public static long getTimestamp(String key) {
        return PreferenceHelper.getLong(key);
    }

    public static boolean isExpired(String key) {
        final long current = System.currentTimeMillis();
        long last = getTimestamp(key);
        return current - last > TWO_DAYS_MS;
    }

}
