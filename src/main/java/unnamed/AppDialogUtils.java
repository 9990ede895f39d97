/*
 * Gathers app-wide helpers that reach the Application through AppModuleService. They derive two
 * views of the app id, build dialogs that report each button click to Sensors Data tracking, open
 * the system settings page for this package and list user-installed apps by label. All dialog and
 * settings text comes from StringHelper lookups.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.business.service.AppModuleService;
import com.obraren.tool.core.bus.LiveDataBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDialogUtils {

    private AppDialogUtils() {
    }

    /**
     * Posts key as the value on the LiveDataBus channel named by a StringHelper lookup, so
     * observers of that channel receive it.
     */
    public static void postBusEvent(String key) {
        LiveDataBus.post(StringHelper.getText(""), key);
    }

    public static String getShortAppId() {
        // The id is split at index 4. This method returns everything after the first four
        // characters, while getMaskedId formats only those four, so an id "ABCD1234" yields "1234"
        // here. An id shorter than four characters makes substring throw.
        String appId = DeviceInfoUtils.getAppIdValue(getApplication());
        return appId.substring(4);
    }

    public static Application getApplication() {
        AppModuleService service = AppModuleService.get();
        return service.getAppBuildConfig().getApplicationContext();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static boolean isAllowed(){
        return DeviceStateChecker.isAllowed();
    }


    /**
     * The positive button calls again(true) so PermissionUtils asks for the permission again, and
     * the negative button calls again(false). The tracking call runs after the callback in both.
     */
    public static void showPermissionRationale(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        new AlertDialog.Builder(activity)
                .setTitle(StringHelper.getText(""))
                .setMessage(message)
                .setPositiveButton(StringHelper.getText(""), (dialogInterface, i) -> {
                    callback.again(true);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                })
                .setNegativeButton(StringHelper.getText(""), (dialogInterface, i) -> {
                    callback.again(false);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                })
                .show();
    }

    /**
     * The format pattern comes from StringHelper and receives the first four characters of the app
     * id as its argument.
     */
    public static String getMaskedId() {
        String appId = DeviceInfoUtils.getAppIdValue(getApplication());
        return String.format(StringHelper.getText(""),appId.substring(0, 4));
    }

    /**
     * Resolves the label through the application's labelRes. Any failure, including a label that
     * has no resource id, is printed and becomes null, so callers must handle null.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return context.getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void showDialog(Context context, String message) {
        showExitDialog(context, message,false);
    }

    /**
     * The dialog cannot be closed by back press or an outside touch, so the user leaves it through
     * one of the two buttons. Both buttons close it and, when shouldExit is set, finish the
     * Activity behind context if one is found. Only the positive button then opens the settings
     * page.
     */
    public static void showExitDialog(Context context, String message, boolean shouldExit) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringHelper.getText(""));
        builder.setMessage(message);
        builder.setNegativeButton(StringHelper.getText(""), (d, which) -> {
            d.dismiss();
            if (shouldExit) {
                Activity activityByContext = ActivityUtils.getActivityByContext(context);
                if (activityByContext != null) {
                    activityByContext.finish();
                }
            }
            SensorsDataAutoTrackHelper.trackDialog(d, which);
        });
        builder.setPositiveButton(StringHelper.getText(""), (d, which) -> {
            d.dismiss();
            if (shouldExit) {
                Activity activityByContext = ActivityUtils.getActivityByContext(context);
                if (activityByContext != null) {
                    activityByContext.finish();
                }
            }
            openAppSettings();
            SensorsDataAutoTrackHelper.trackDialog(d, which);
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * True only when DeviceStateChecker reports the state as neither allowed nor restricted.
     */
    public static boolean canShowDialog(){
        return !isAllowed() && !DeviceStateChecker.isRestricted();
    }

    public static void openAppSettings() {
        Context context = getApplication();
        // The intent action and the URI prefix both come from StringHelper, and the package name
        // is appended to the prefix.
        Intent intent = new Intent(StringHelper.getText(""));
        Uri uri = Uri.parse(StringHelper.getText("") + context.getPackageName());
        intent.setData(uri);
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * Maps package name to visible label for non-system apps. A null context yields an empty map.
     */
    public static Map<String, String> getInstalledAppNames(Context context) {
        Map<String, String> map = new HashMap<>();

        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            // 获取手机内所有应用，包括系统应用。第二个参数为 0 表示获取所有应用，使用 PackageManager.GET_PERMISSIONS 可获取应用的权限列表
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);

            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                // 过滤系统程序
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = packageInfo.packageName;
                    // 获取应用名称
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfos.get(i).applicationInfo);
                    // Apps whose label is just their package name are left out.
                    if (!applicationLabel.equals(packageName)) {
                        map.put(packageName, String.valueOf(applicationLabel));
                    }
                }
            }
        }
        return map;
    }


}
