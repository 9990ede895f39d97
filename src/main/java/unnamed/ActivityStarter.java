/*
 * Launches an activity from an Intent or a target class, either through a given Context or, when
 * that context is null, through the current top activity reported by ActivityUtils. The
 * one-argument overloads pass null, so they always take the top-activity route.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

public class ActivityStarter {

    public static void startActivity(@NonNull Intent intent) {
        startActivity(null, intent);
    }

    public static void startActivity(Class<?> clss) {
        startActivity(null, clss);
    }

    public static void startActivity(Context context, @NonNull Intent intent) {
        // With no context and no top activity, the launch is silently skipped.
        if (context == null) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        } else {
            // A non-Activity context such as the Application has no task to start into, so
            // NEW_TASK is needed; setFlags replaces any flags already on the intent.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, Class<?> clss) {
        if (context == null) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, clss));
            }
        } else {
            Intent intent = new Intent(context, clss);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
