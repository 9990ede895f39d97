package com.obraren.sceneadsdk.adcore.utils.common;

import java.util.Locale;

/**
 * 文件大小的显示文字：B、KB、MB、GB
 */
public final class SizeFormatUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private SizeFormatUtils() {
    }

    /**
     * @param size     字节数
     * @param decimals 小数位数
     */
    public static String formatSize(long size, int decimals) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + decimals + "f%s", value, UNITS[unit]);
    }
}
