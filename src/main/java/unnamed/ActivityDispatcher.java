/*
 * Picks a handler for an activity by its runtime class name and runs it. An activity that matches
 * neither rule gets no handling.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 根据界面类型派发不同的处理器
 */
public class ActivityDispatcher {

    private static ActivityHandler createHandler(Activity activity) {
        String name = activity != null ? activity.getClass().getName() : "";
        // This check runs first, so a name that matches both rules gets a GameGuideHandler. A null
        // activity is compared using the empty name.
        if (TextUtils.equals(name, StringHelper.getText(""))) {
            return new GameGuideHandler();
        }

        if (SceneAdSdk.getParams() != null &&
            SceneAdSdk.getParams().getMainActivityClass() != null &&
            TextUtils.equals(SceneAdSdk.getParams().getMainActivityClass().getName(), name)) {
            return new NoOpActivityListener();
        }

        return null;
    }

    public static void handleActivity(Activity activity) {
        ActivityHandler fragment = createHandler(activity);
        if (fragment != null) {
            fragment.onActivity(activity);
        }
    }
}
