/*
 * Banner worker identical to TTBannerAdWorker except that expressHeight is fixed at 45.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class TimedAdWorker extends TTBannerAdWorker {

    public TimedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig, IAdListener adListener, AdWorkerParams adParams, String uploadAdPosId) {
        super(context, adSource, adConfig, adListener, adParams, uploadAdPosId);
        // Assigned after super() returns, so it replaces any earlier value.
        expressHeight = 45;
    }
}
