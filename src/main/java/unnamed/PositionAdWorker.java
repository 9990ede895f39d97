/*
 * An ad worker that acts exactly as RecyclerFeedAd and adds no behaviour of its own. Its only
 * constructor passes all six arguments unchanged to the superclass.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 完全模仿{@link RecyclerFeedAd}
 */
public class PositionAdWorker extends RecyclerFeedAd {

    public PositionAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, item, listener, adWorkerParams, positionId);
    }
}
