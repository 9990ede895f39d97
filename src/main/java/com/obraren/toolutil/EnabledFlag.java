/*
 * Holds one process-wide switch, on by default, that any caller can read or set.
 */
package com.obraren.toolutil;

public class EnabledFlag {
    private static boolean enabled = true;

    public EnabledFlag() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        EnabledFlag.enabled = enabled;
    }
}
