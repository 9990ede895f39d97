package com.obraren.sceneadsdk.base.utils;

/**
 * Wall-clock time for statistics records.
 */
public final class ClockUtils {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
