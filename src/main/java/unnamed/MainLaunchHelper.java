package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 启动页与首页的衔接：首页创建后关闭启动页
 */
public class MainLaunchHelper {

    private static WeakReference<Activity> sLaunchActivity;

    private MainLaunchHelper() {
    }

    /**
     * 启动页开始时登记，首页创建后将它关闭
     */
    public static void onLaunchStarted(Activity launchActivity) {
        sLaunchActivity = new WeakReference<>(launchActivity);
    }

    public static void onMainCreated() {
        Activity launchActivity = sLaunchActivity == null ? null : sLaunchActivity.get();
        if (launchActivity != null && !launchActivity.isFinishing()) {
            launchActivity.finish();
        }
        sLaunchActivity = null;
    }
}
