/*
 * Maps an ad source and a position config item to an ad loader: when the source type matches one
 * configured text, the item's ad type selects one of eight loader classes, each built with the
 * same six arguments.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduAdType8Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader3;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader5;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduAdType4Loader;

public class BaiduAdLoaderFactory {

    public static AdLoader create(Context context, AdSource source,
                                  PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams adWorkerParams,
                                  String adStat) {

        // A null source becomes an empty type, so the equals call below cannot throw.
        String sourceType = source != null ? source.getSourceType() : "";
        // With a null item the type stays -1, which no case matches.
        int adType = -1;
        if (item != null) {
            adType = item.getAdType();
        }

        AdLoader adLoader = null;
        // Only the Baidu source is handled here; the ad type picks the loader
        if (sourceType.equals(com.obraren.app.StringHelper.getText(""))) {
            // Example: ad type 4 builds BaiduAdType4Loader, while types 0, 1 or 10 hit the default
            // branch and leave the loader null; the cases cover 2 through 9.
            switch (adType) {
                case 3:
                    adLoader = new BaiduLoader3(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                case 4:
                    adLoader = new BaiduAdType4Loader(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                case 5:
                    adLoader = new BaiduLoader5(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                case 8:
                    adLoader = new BaiduAdType8Loader(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                case 6:
                    adLoader = new com.obraren.sceneadsdk.baiducore.adloaders.BaiduAdType6Loader(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                case 9:
                    adLoader = new com.obraren.sceneadsdk.baiducore.adloaders.BaiduAdType9Loader(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                case 2:
                    adLoader = new com.obraren.sceneadsdk.baiducore.adloaders.BaiduAdType2Loader(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                case 7:
                    adLoader = new com.obraren.sceneadsdk.baiducore.adloaders.BaiduAdType7Loader(context, source, item, adListener, adWorkerParams, adStat);
                    break;
                default:
                    break;
            }
        }

        // Null is returned when the source type does not match or no case fits, so callers must
        // check before using the loader.
        return adLoader;
    }
}
