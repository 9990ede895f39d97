package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 友盟联盟的加载器：按广告类型创建，不支持的类型为 null
 */
public class UmengAdLoaderFactory {

    public static AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                  IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        int adType = item != null ? item.getAdType() : -1;
        switch (adType) {
            case 2:
                return new InteractionAdWorker(context, source, item, adListener, adWorkerParams, sceneAdId);
            case 3:
                return new NativeBannerAd(context, source, item, adListener, adWorkerParams, sceneAdId);
            case 7:
                return new UmengFeedAd(context, source, item, adListener, adWorkerParams, sceneAdId);
            default:
                return null;
        }
    }
}
