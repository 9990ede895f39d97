package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class SpUtils {

    private static SharedPreferences preferences = null;

    public static void putLong2(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (preferences == null) {
            InfocLog.reportError("操作异常：SPUtils  mShardPreferences == null");
            return;
        }
        preferences.edit().putLong(key, value).commit();
    }

    public static long getLong(String name) {

        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        if (preferences == null) {
            InfocLog.reportError("操作异常：SPUtils.getLongValue  mShardPreferences == null");
            return -1;
        }
        return preferences.getLong(name, 0);
    }


    public static void init(Context mContext) {
        if (mContext == null) {
            InfocLog.reportError("init error ，context is null");
            return;
        }
        preferences = mContext.getSharedPreferences(mContext.getPackageName() + "_infoc_config_pref", Context.MODE_PRIVATE);
    }
}
