/*
 * Feed ad worker that passes every constructor argument to RecyclerFeedAd unchanged and, when
 * shown, gives the activity to its native ad data before rendering.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class NativeFeedAdWorker extends RecyclerFeedAd {
    public NativeFeedAdWorker(Context context, AdSource appId, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adSource) {
        super(context, appId, positionConfigItem, adListener, adWorkerParams, adSource);
    }


    @Override
    public void doShow(Activity activity) {
        ((MeishuNativeAd) nativeAdData).setActivity(activity);
        // Runs after the setActivity call, so the ad data already holds this activity when the
        // interaction is rendered.
        renderNativeInteraction(activity);
    }
}
