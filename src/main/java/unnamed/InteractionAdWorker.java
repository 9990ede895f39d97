/*
 * Loads and shows an interstitial ad through the UMUnionSdk API, and passes load, show, click,
 * close and failure events to the shared IAdListener. loadAfterInit requests the ad and, on
 * success, stores the returned AdDisplay. doShow depends on that stored display and does nothing
 * until a load has succeeded. Each load failure calls loadNext and records a reason with
 * loadFailStat. onDestroy releases the stored display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMUnionSdk;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * @description 友盟插屏广告
 */
public class InteractionAdWorker extends AdErrorHandler {

    /**
     * Set only by a successful load and cleared in onDestroy; doShow does nothing while it is
     * null.
     */
    private UPushAdApi.AdDisplay adDisplay;


    public InteractionAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, requestId);
    }


    @Override
    protected void doShow(Activity activity) {
        if (adDisplay != null) {
            // The callback is registered on UMUnionSdk just before each show, so show, click and
            // show-failure events of this display reach this worker's listener.
            UMUnionSdk.setAdCallback(new UPushAdApi.AdCallback() {
                @Override
                public void onShow(UPushAdApi.AdType ad) {

                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onClicked(UPushAdApi.AdType ad) {

                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onFailure(UPushAdApi.AdType ad, String message) {
                    // Runs the inherited AdCallback failure handling before logging the SDK
                    // message and notifying the listener.
                    super.onFailure(ad, message);

                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + message);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }
            });
            adDisplay.show(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAfterInit() {

        // Without an app package name in the SDK params, the load is abandoned before UMUnionSdk
        // is contacted.
        if (TextUtils.isEmpty(SceneAdSdk.getParams().getAppPackageName())) {
            loadNext();
            loadFailStat(StringHelper.getText(""));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            return;
        }

        // The first argument is passed as null; the result arrives later through the listener
        // below.
        UMUnionSdk.getApi().loadInterstitialAd(null, new UPushAdApi.AdLoadListener<UPushAdApi.AdDisplay>() {

            @Override
            public void onSuccess(UPushAdApi.AdType adType, UPushAdApi.AdDisplay adDisplay) {

                // A success that carries no display is handled as a load failure.
                if (adDisplay == null) {
                    loadNext();
                    loadFailStat(StringHelper.getText(""));
                    return;
                }

                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));

                // Qualified with the outer class because the callback parameter shadows the field.
                InteractionAdWorker.this.adDisplay = adDisplay;
                // Close events come from the display itself rather than from the show callback, so
                // the close listener is attached once here, at load time.
                InteractionAdWorker.this.adDisplay.setAdCloseListener(new UPushAdApi.AdCloseListener() {
                    @Override
                    public void onClosed(UPushAdApi.AdType ad) {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                });
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFailure(UPushAdApi.AdType adType, String s) {
                // Hands the SDK's message s to loadFailStat as the failure reason.
                loadNext();
                loadFailStat(s);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying and nulling the display turns any later doShow into a no-op.
        if(adDisplay != null){
            adDisplay.destroy();
            adDisplay = null;
        }
    }
}
