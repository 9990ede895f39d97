/*
 * Wakeup listener that builds a FunctionUm from a class name by reflection. If loading fails for
 * any reason it uses the simple implementation instead, and in either case it registers itself as
 * that function's listener. onWakeup reaches the base class only while isWakeup() is false and the
 * SDK is not in mob mode. setEnable forwards to the function and reports a statistic unless the
 * fallback is in use.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.function.FunctionUm;

/**
 * 类描述： 唤醒管理
 */
final class WakeupManager extends BaseWakeupListener {
    private FunctionUm function;


    WakeupManager() {
        super();

        try {
            // 获取当前功能的接口实现
            function = (FunctionUm) Class.forName(StringHelper.decrypt("")).newInstance();
        } catch (Exception e) {
            // The fallback keeps function non-null, so the calls below and in the other methods
            // need no null checks.
            function = new FunctionUm.SimpleFunctionUmImpl();
        }

        function.setWakeupListener(this);
    }

    @Override
    protected String getType() {
        return StringHelper.decrypt("");
    }

    @Override
    public void onWakeup() {
        if (isWakeup() || SceneAdSdk.getParams().isMob()) {
            return;
        }

        super.onWakeup();
    }

    public void registerWakeupListener() {
        function.registerWakeupListener();
    }

    @Override
    public void setEnable(boolean enable) {
        function.wakeup(enable);

        // The statistic is skipped when the fallback implementation is active.
        if (function instanceof FunctionUm.SimpleFunctionUmImpl) {
            return;
        }

        reportStat(StringHelper.decrypt(""), getType());
    }

    public FunctionUm getFunction() {
        return function;
    }
}
