package com.obraren.tool.utils;

import android.content.res.Resources;

/**
 * dp 转 px
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
