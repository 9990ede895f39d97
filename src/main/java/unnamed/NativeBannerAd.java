/*
 * Banner ad worker that loads a native banner through the Umeng union SDK and shows it with a
 * banner feed renderer. loadAfterInit starts the asynchronous load. On success it stores a
 * UmengNativeAd wrapper in nativeAdData and notifies the listener; on failure it moves to the next
 * source with loadNext and records the failure. doShow then installs the renderer factory on
 * params before rendering.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.BannerFeedRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class NativeBannerAd extends AdErrorHandler {


    public NativeBannerAd(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionNameId) {
        super(context, adConfig, positionConfigItem, adListener, adWorkerParams, positionNameId);
    }

    /**
     * Ignores the renderer number and the ad, and builds a BannerFeedRender for the given parent
     * on every call.
     */
    private static INativeAdRender createRenderer(int rendererNo, Context context, ViewGroup parent, NativeAd nativeAd) {
        return new BannerFeedRender(context, parent);
    }

    @Override
    protected void doShow(Activity activity) {
        // When params is null no factory is installed, but renderNativeView still runs.
        if (params != null) {
            params.setCusStyleRenderFactory((rendererNo, context, parent, nativeAd) ->
                    createRenderer(rendererNo, context, parent, nativeAd));
        }
        renderNativeView();
    }

    @Override
    protected void loadAfterInit() {
        UMUnionSdk.loadNativeBannerAd(new UPushAdApi.AdLoadListener<UMNativeAD>() {
            @Override
            public void onSuccess(UPushAdApi.AdType adType, UMNativeAD umNativeAD) {
                // A success callback with no ad object is handled like a failure: the worker falls
                // through to the next source and records a failed load.
                if (umNativeAD == null){
                    loadNext();
                    loadFailStat(StringHelper.getText(""));
                    return;
                }
                // Stored in the inherited nativeAdData field before onAdLoaded fires, so the ad is
                // already in place when the listener hears about it.
                nativeAdData = new UmengNativeAd(NativeBannerAd.this,umNativeAD,adListener);
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFailure(UPushAdApi.AdType adType,String message) {
                // Same order as the null-ad case: advance to the next source first, then record
                // the failure message.
                loadNext();
                loadFailStat(message);
            }
        });
    }


    @Override
    protected AdSourceType getAdSourceType() {
        // Identifies this worker as a banner source.
        return AdSourceType.BANNER;
    }
}
