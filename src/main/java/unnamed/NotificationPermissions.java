/*
 * Opens the system notification settings for this app and checks whether its notifications are
 * enabled. openSettings chooses an intent action, data and extras by device model and API level.
 * The check uses reflection on AppOpsManager on API 19–23 and NotificationManagerCompat from API
 * 24 on. Every action, extra key, model, method and field name comes from StringHelper.getText.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.obraren.app.StringHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissions {
    /**
     * Resolved once when the class loads, and used as the reflective method and field names in
     * areNotificationsEnabled2.
     */
    private static final String opsMethodName = StringHelper.getText("");
    private static final String opModeFieldName = StringHelper.getText("");

    public static void openSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK is required because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check is made first and takes priority over every API-level branch.
        if (isSpecialDevice()) {
            intent.setAction(StringHelper.getText(""));
            intent.setData(Uri.fromParts(StringHelper.getText(""), context.getPackageName(), null));
        } else {
            // API 26 and up and API 22–25 both pass the package name and the app uid as extras,
            // under their own action and keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringHelper.getText(""));
                intent.putExtra(StringHelper.getText(""), context.getPackageName());
                intent.putExtra(StringHelper.getText(""), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringHelper.getText(""));
                intent.putExtra(StringHelper.getText(""), context.getPackageName());
                intent.putExtra(StringHelper.getText(""), context.getApplicationInfo().uid);
            } else {
                // API 21 and below use a data URI built from the package name instead of extras.
                intent.setAction(StringHelper.getText(""));
                intent.setData(Uri.fromParts(StringHelper.getText(""), context.getPackageName(), null));
            }
        }
        // startActivity throws if no activity handles the intent, and nothing here catches it.
        context.startActivity(intent);
    }

    public static boolean isSpecialDevice() {
        return StringHelper.getText("").equals(Build.MODEL);
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        boolean result = true;
        // Below API 19 there is no per-app check, so notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // API 19–23 look up the app-ops service and query it through reflection with the
                // app's uid and package.
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringHelper.getText(""));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                try {
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod =
                            appOpsClass.getMethod(opsMethodName, Integer.TYPE, Integer.TYPE, String.class);
                    // The field is static, so Field.get ignores its argument; Integer.class is
                    // passed only to fill that slot.
                    Field opValue = appOpsClass.getDeclaredField(opModeFieldName);
                    int value = (int) opValue.get(Integer.class);
                    // Only MODE_ALLOWED counts as enabled; any reflection failure is logged and
                    // reported as disabled.
                    result = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
            } else {
                // From API 24 the compat library's areNotificationsEnabled gives the answer
                // directly.
                NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                result = manager.areNotificationsEnabled();
            }
        }
        return result;
    }
}
