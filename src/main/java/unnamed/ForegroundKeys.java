/*
 * Holds one shared key string, "is_foreground".
 */
package unnamed;

public class ForegroundKeys {

    public static final String KEY_IS_FOREGROUND = "is_foreground";
}
