/*
 * Loads one feed ad through the Meishu RecyclerAdLoader and reports the result to the shared
 * adListener. The SDK callbacks keep platform error details, cache the first ad, wrap it as
 * nativeAdData and set the eCPM price. doShow then renders it in an Activity, and destroy releases
 * both the loader and the cached ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

import java.util.List;

/**
 * 美数信息流广告的加载、展示
 *
 */
public class RecyclerFeedAd extends AbstractAdSourceLoader {
    private RecyclerAdLoader recyclerLoader;
    private RecyclerAdData recyclerAdData;

    public RecyclerFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String extra) {
        super(context, adSource, positionConfigItem, listener, params, extra);
    }

    @Override
    public void loadAfterInit() {
        if (!isLoadAllowed()) { return; }

        // The callbacks run after loadAd and write to the fields used by doShow, isVideo and
        // destroy.
        RecyclerAdListener recyclerAdListener = new RecyclerAdListener() {
            @Override
            public void onAdError() {
                // The next source is tried before the failure stat; the code and message are
                // whatever onAdPlatformError last stored.
                loadNext();
                loadFailStat(errorCode, String.format("美数信息流广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));
            }

            @Override
            public void onAdLoaded(List<RecyclerAdData> list) {
            }

            @Override
            public void onAdReady(List<RecyclerAdData> list) {
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat("美数加载广告数据为null");
                    return;
                }

                // 缓存recyclerAdData
                recyclerAdData = list.get(0);
                nativeAdData = new MeishuNativeAd(recyclerAdData, adListener);
                // An empty eCPM string counts as "0.0", which skips pricing; a non-numeric string
                // throws NumberFormatException.
                Double eCPMDouble = Double.valueOf(TextUtils.isEmpty(recyclerLoader.eCPM()) ? "0.0" : recyclerLoader.eCPM());
                if (eCPMDouble > 0) {
                    // The SDK value is scaled down by 100, so "250" becomes a price of 2.5.
                    setCurADSourceEcpmPrice(eCPMDouble / 100);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Kept here only so that onAdError can report them.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClosed() {
                // 广告关闭回调

            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                reportShowFail(code, msg);
            }
        };

        // The 1 asks for a single ad, which matches onAdReady using only the first list item.
        recyclerLoader = new RecyclerAdLoader(context, positionId, 1, recyclerAdListener);
        recyclerLoader.loadAd();
    }

    @Override
    public void doShow(Activity activity) {
        ((MeishuNativeAd) nativeAdData).setActivity(activity);
        renderNativeView();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (recyclerLoader != null) {
            recyclerLoader.destroy();
        }
        if (recyclerAdData != null) {
            recyclerAdData.destroy();
        }
    }

    @Override
    public boolean isVideo() {
        // Before any ad has loaded, the ad is reported as not a video.
        if (recyclerAdData == null) {
            return false;
        }

        // 视频广告
        return recyclerAdData.getAdPatternType() == 2;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
