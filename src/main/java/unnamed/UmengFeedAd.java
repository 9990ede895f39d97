/*
 * Loads a feed ad through UMUnionSdk and feeds the result into the ad flow inherited from
 * AdErrorHandler. On success it wraps the returned ad in UmengNativeAd, stores it as nativeAdData,
 * and notifies adListener. On failure it moves on with loadNext and records a failed-load
 * statistic. Showing the ad draws the native view through renderNativeView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class UmengFeedAd extends AdErrorHandler {

    public UmengFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams adWorkerParams, String advertiserCode) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, advertiserCode);
    }

    @Override
    protected void loadAfterInit() {
        UMUnionSdk.loadFeedAd(new UPushAdApi.AdLoadListener<UMNativeAD>() {
            @Override
            public void onSuccess(UPushAdApi.AdType adType, UMNativeAD data) {
                // A success callback with null data is handled like a failure: the next source is
                // tried, a fail statistic is recorded, and onAdLoaded is not called.
                if (data == null) {
                    loadNext();
                    loadFailStat(StringHelper.decrypt(""));
                    return;
                }
                nativeAdData = new UmengNativeAd(UmengFeedAd.this, data, adListener);
                LogUtils.logi(AD_LOG_TAG, StringHelper.decrypt(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFailure(UPushAdApi.AdType adType, String errorMsg) {
                // The SDK's error message is passed straight through as the recorded failure
                // reason.
                loadNext();
                loadFailStat(errorMsg);
            }
        });
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }
}
