package unnamed;

import android.text.TextUtils;

/**
 * 线程名
 */
public final class NameUtils {

    private NameUtils() {
    }

    /**
     * 线程名前缀：名字后接 "-"（空名字用 "pool"）
     */
    public static String normalize(String name) {
        return (TextUtils.isEmpty(name) ? "pool" : name) + "-";
    }
}
