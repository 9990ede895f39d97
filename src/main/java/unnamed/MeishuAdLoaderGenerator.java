package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 按广告类型创建美数的加载器
 */
public class MeishuAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        if (adSource == null || !MeishuSource.SOURCE_TYPE.equalsIgnoreCase(adSource.getSourceType()) || item == null) {
            return null;
        }
        switch (item.getAdType()) {
            case 2:
                return new MeishuInterstitialAd(context, adSource, item, listener, params, sceneAdId);
            case 3:
                return new MeishuBannerAdSource(context, adSource, item, listener, params, sceneAdId);
            case 4:
                return new NativeFeedAdWorker(context, adSource, item, listener, params, sceneAdId);
            case 5:
                return new PositionAdWorker(context, adSource, item, listener, params, sceneAdId);
            case 6:
                return new RewardVideoAdWorker(context, adSource, item, listener, params, sceneAdId);
            case 7:
                return new RecyclerFeedAd(context, adSource, item, listener, params, sceneAdId);
            default:
                return null;
        }
    }
}
