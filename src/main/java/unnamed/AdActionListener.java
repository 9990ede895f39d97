package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdWorker;

/**
 * 处理一个广告动作
 */
public interface AdActionListener {

    /**
     * @return 已处理时为 true，后面的监听不再收到该动作
     */
    boolean handleAction(AdAction action, @NonNull AdWorker worker);
}
