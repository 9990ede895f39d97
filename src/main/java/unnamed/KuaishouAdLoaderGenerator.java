package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 按广告类型创建快手的加载器
 */
public class KuaishouAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        if (adSource == null || !KuaishouSource.SOURCE_TYPE.equalsIgnoreCase(adSource.getSourceType()) || item == null) {
            return null;
        }
        switch (item.getAdType()) {
            case 1:
                return new KsSplashAdapter(context, adSource, item, listener, params, sceneAdId);
            case 2:
                return new KsInterstitialAdapter(context, adSource, item, listener, params, sceneAdId);
            case 6:
                return new KsRewardVideoAdapter(context, adSource, item, listener, params, sceneAdId);
            case 7:
                return new KuaishouFeedAd(context, adSource, item, listener, params, sceneAdId);
            case 9:
                return new KsFullScreenVideoAdWorker(context, adSource, item, listener, params, sceneAdId);
            case 10:
                // 竖版视频（draw）
                return new DrawAdLoader(context, adSource, item, listener, params, sceneAdId);
            case 11:
                // 短视频内容页
                return new KuaishouContentPageLoader(context, adSource, item, listener, params, sceneAdId);
            default:
                return null;
        }
    }
}
