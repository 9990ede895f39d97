package com.cyvaza.sdk;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 屏幕尺寸与方向
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isLandscape() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int round(float value) {
        return Math.round(value);
    }
}
