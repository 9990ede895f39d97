/*
 * Keeps a day-of-year marker in preferences for once-a-day checks. It also holds three in-memory
 * flags for permission, initialization and a cached string, which start as false, false and null.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.tool.utils.PreferenceHelper;

import java.util.Calendar;

public class DailyState {

    private static final String DAY_KEY      = StringHelper.getText("");
    private static       boolean permissionGranted;
    private static       boolean initialized;
    private static       String  cachedValue;

    /**
     * 是否为新的一天, 如果方法的返回值为true, 表示是新的一天
     * @return true/false
     */
    public static boolean isNewDay() {
        // The default 0 never equals a real day-of-year (1 to 366), so this returns true until
        // recordToday has been called.
        final int day  = PreferenceHelper.getInt(DAY_KEY, 0);
        final int week = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return day != week;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }

    public static String getCachedValue() {
        return cachedValue;
    }

    public static void setPermissionGranted(boolean v) {
        permissionGranted = v;
    }

    public static void setInitialized(boolean v) {
        initialized = v;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 记录一下当天有调用
     */
    public static void recordToday() {
        // After this call, isNewDay returns false until the day-of-year changes.
        PreferenceHelper.putInt(DAY_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    public static void setCachedValue(String v) {
        cachedValue = v;
    }
}
