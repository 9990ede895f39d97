/*
 * Base for wakeup listeners: on a wakeup it marks itself woken, reports a statistics event tagged
 * with the subclass's type, and in debug builds shows a toast with the type and the app name.
 * Subclasses supply getType and setEnable, and reportStat is shared so they can send other events
 * with their own action and source.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * WakeupListener
 */
abstract class BaseWakeupListener implements FunctionWakeup.Listener {

    /**
     * Set when onWakeup runs and never cleared here, so isWakeup stays true for the life of the
     * instance.
     */
    private boolean woken;

    public boolean isWakeup() {
        return woken;
    }

    @Override
    public void onWakeup() {
        woken = true;
        reportStat(StringHelper.decode(""), getType());

        Application application = SceneAdSdk.getApplication();
        // The toast needs an application context, so without one, or outside debug mode, the
        // wakeup is only recorded and reported.
        if (SceneAdSdk.isDebug() && application != null) {
            // DEBUG下给予提示
            ToastCompat.show(application, getType() + StringHelper.decode("") + AppUtils.getAppName(
                    application.getPackageName()));
        }
    }

    @Override
    public void wakeupOther() {
    }

    /**
     * Does nothing when the SDK has no application yet, and errors while building or sending the
     * event are logged rather than thrown.
     */
    protected final void reportStat(String action, String source) {
        Application app = SceneAdSdk.getApplication();
        if (app == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            // 唤醒来源：
            jo.put(StringHelper.decode(""), source);

            StatisticsManager.getInstance(app).trackEvent(action, jo);
        } catch (Exception e) {
            LogUtils.loge(null, e);
        }
    }

    /**
     * 唤醒类型
     */
    protected abstract String getType();

    /**
     * 启/停监听
     */
    public abstract void setEnable(boolean enable);
}
