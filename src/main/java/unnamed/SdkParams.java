package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每条Uroi数据都带的应用参数
 */
public class SdkParams {

    private static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    /**
     * 在后台线程读取应用的包名与版本
     */
    public static void populateParams() {
        TaskLauncher.post(() -> {
            Context context = AppGlobals.getAppContext();
            if (context == null) {
                return;
            }
            PARAMS.put("package_name", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                PARAMS.put("version_name", String.valueOf(info.versionName));
            } catch (Exception e) {
                AdStatsLog.logAdError("SdkParams", "populateParams", "exception", e);
            }
        });
    }

    public static Map<String, String> get() {
        return new HashMap<>(PARAMS);
    }
}
