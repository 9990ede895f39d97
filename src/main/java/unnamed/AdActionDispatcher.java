package unnamed;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdWorker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按添加顺序把广告动作交给各监听，直到有一个处理了它
 */
public class AdActionDispatcher {

    private static final AdActionDispatcher INSTANCE = new AdActionDispatcher();

    private final List<AdActionListener> listeners = new CopyOnWriteArrayList<>();

    private AdActionDispatcher() {
    }

    public static AdActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void reset() {
        listeners.clear();
    }

    public AdActionDispatcher addListener(AdActionListener listener) {
        listeners.add(listener);
        return this;
    }

    public void dispatch(AdAction action, AdWorker worker) {
        for (AdActionListener listener : listeners) {
            if (listener.handleAction(action, worker)) {
                return;
            }
        }
    }
}
