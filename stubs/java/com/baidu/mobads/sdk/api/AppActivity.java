// Stand-in for the Baidu ad SDK (com.baidu.mobads): its landing page's lock-screen setting.
package com.baidu.mobads.sdk.api;

public class AppActivity {

    private static volatile boolean lpShowWhenLocked;

    /** Whether the landing page may show over the lock screen. */
    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
