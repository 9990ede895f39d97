/*
 * Ad worker that keeps all of TtFeedAdWorker's loading behaviour and changes only the show step,
 * which goes through the inherited native interaction renderer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class InteractionAd extends TtFeedAdWorker {

    public InteractionAd(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams adWorkerParams, String positionNameId) {
        super(context, adConfig, positionConfigItem, adListener, adWorkerParams, positionNameId);

    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
