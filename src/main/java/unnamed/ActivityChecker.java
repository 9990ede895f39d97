/*
 * Decides whether an Activity counts as an OA activity by reflectively calling a static isOA
 * method on a class loaded by name, and caches each answer under the activity's canonical class
 * name in a static map. Only activities whose canonical name contains the app's package name get
 * checked; the rest are rejected at once. isSongLoScActivity adds a local-class-name test on top
 * of this check.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 判断当前Activity是否是OaActivity的类检查工具
 * 并缓存检查结果
 */
public class ActivityChecker {

    private static final Map<String, Boolean> activityCache = new HashMap<>();

    public static boolean isSongLoScActivity(Activity activity){
        return ActivityChecker.isOaActivity(activity)
                && activity.getLocalClassName().contains(".activity.SongLoScActivity");
    }
    public static boolean isOaActivity(Activity activity) {
        String canonicalName = activity.getClass().getCanonicalName();
        if (canonicalName.contains(activity.getPackageName())) {
            if (!activityCache.containsKey(canonicalName)) {
                try {
                    Class<?> aClass = Class.forName("io.m.humidity.O");
                    Method isOaActivity = aClass.getMethod("isOA", Activity.class);
                    Object invoke = isOaActivity.invoke(null, activity);
                    boolean result = (Boolean) invoke;
                    activityCache.put(canonicalName, result);
                    return result;
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                        | InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Failures in the reflective lookup or call are not cached, so the next call for
                // the same class tries the lookup again.
                return false;
            }
        } else {
            return false;
        }

        return activityCache.get(canonicalName);
    }
}
