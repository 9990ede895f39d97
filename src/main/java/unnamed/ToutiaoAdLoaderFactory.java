/*
 * Chooses a concrete ad loader from an ad source and a position config. Only a source whose type
 * equals one fixed identifier is handled. For that source, the position's ad type 1 through 8
 * picks the loader class, and types 5, 7 and 8 all use TtFeedAdWorker. Any other source type or ad
 * type yields null. Every loader receives the same six arguments, with positionId passed last.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * description ://广告商加载器工厂类
 */
public class ToutiaoAdLoaderFactory {
    /**
     * 生成广告商加载器
     *
     * @param context     上下文
     * @param adSource    广告来源配置
     * @param currentItem 当前广告位配置
     * @param adListener  广告监听器
     * @param workerParams  广告参数
     * @return 广告商加载器，不匹配时为 null
     */
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem currentItem, IAdListener adListener, AdWorkerParams workerParams, String positionId) {
        // A null source gives an empty type and a null item gives -1, which matches no case below,
        // so the method returns null instead of throwing.
        String type = adSource != null? adSource.getSourceType(): "";
        int adType = currentItem != null? currentItem.getAdType() : -1;
        // Calling equals on type requires getSourceType to return a non-null value.
        if (type.equals(StringHelper.decrypt(""))) {
                // Only types 1 to 8 return a loader; the default arm leaves the switch and falls
                // through to the null return.
                switch (adType){
                    case 1:
                        return new SplashAdLoader(context, adSource, currentItem, adListener,workerParams,positionId);
                    case 2:
                        return new TtInteractionAdWorker(context, adSource, currentItem, adListener,workerParams,positionId);
                    case 3:
                        return new TTBannerAdWorker(context, adSource, currentItem, adListener,workerParams,positionId);
                    case 4:
                        return new DrawFeedAdLoader(context, adSource, currentItem, adListener,workerParams,positionId);
                    case 5:
                        return new TtFeedAdWorker(context, adSource, currentItem, adListener,workerParams,positionId);
                    case 6:
                        return new TouTiaoRewardVideoWorker(context, adSource, currentItem, adListener,workerParams,positionId);
                    case 7:
                        return new TtFeedAdWorker(context, adSource, currentItem, adListener,workerParams,positionId);
                    case 8:
                        return new TtFeedAdWorker(context, adSource, currentItem, adListener,workerParams,positionId);
                    default:
                        break;
                }
        }
        return null;
    }

}
