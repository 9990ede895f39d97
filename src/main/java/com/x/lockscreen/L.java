package com.x.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc   : 锁屏模块上下文与各合作应用的锁屏优先级
 * The priorities are a JSON array of {@link PriorityConfig} objects kept under
 * {@link LockScreenConstants.PrefKeys#PREF_LOCK_PRIORITY}.
 */

public final class L {
    private static Context context;

    private L() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setPriorityConfigs(JSONArray configs) {
        getPrefs().edit().putString(LockScreenConstants.PrefKeys.PREF_LOCK_PRIORITY, configs.toString()).apply();
    }

    /**
     * Returns the priority configured for the package, or null when it has none.
     */
    public static Integer getPriority(String pkgName) {
        if (context == null || pkgName == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(getPrefs().getString(LockScreenConstants.PrefKeys.PREF_LOCK_PRIORITY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                PriorityConfig config = new PriorityConfig();
                config.fromJson(item);
                if (pkgName.equals(config.getPkgName())) {
                    return config.getPriority();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Positive when other has the higher priority (this app's lock screen closes), negative when
     * self has it, zero when they are equal or either has none.
     */
    public static int comparePriority(String other, String self) {
        Integer otherPriority = getPriority(other);
        Integer selfPriority = getPriority(self);
        if (otherPriority == null || selfPriority == null) {
            return 0;
        }
        return Integer.compare(otherPriority, selfPriority);
    }

    private static SharedPreferences getPrefs() {
        return context.getSharedPreferences(LockScreenConstants.PrefKeys.PREF_SCENE_SDK_OTHER, Context.MODE_PRIVATE);
    }
}
