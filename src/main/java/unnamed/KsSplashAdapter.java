/*
 * Adapts the KsAdSDK splash-screen ad to the AbstractAdSource load-and-show flow. loadAfterInit
 * asks the SDK for a splash ad. On an error or a null ad it moves to the next source and records a
 * load failure; on success it stores the ad, sets its price and tells the listener the ad is
 * loaded. doShow then adds the ad's view to the banner container from AdWorkerParams and forwards
 * click, show, show-error, end and skip events to the listener. getAdvertisersInformation reads ad
 * info from the stored ad by reflection, so it needs a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;

public class KsSplashAdapter extends AbstractAdSource{

    /**
     * Null until a successful load; doShow and getAdvertisersInformation both depend on it.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context context, @NonNull AdSource adData, @NonNull PositionConfigBean.PositionConfigItem positionConfigItem, @Nullable IAdListener adListener, @NonNull AdWorkerParams params, String codeId) {
        super(context, adData, positionConfigItem, adListener, params, codeId);
    }


    @Override
    public boolean isSupportCalculateECPM() {
        // Tells the base class that this source reports its own price, which the load callback
        // sets from the ad's eCPM.
        return true;
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildKsScene(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringHelper.getText("") + code + StringHelper.getText("") + msg);
                // Falls through to the next source, then records the code and message as the load
                // failure.
                loadNext();
                loadFailStat(code+StringHelper.getText("")+msg);
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + ksSplashScreenAd);
                if (ksSplashScreenAd == null){
                    loadNext();
                    loadFailStat(StringHelper.getText(""));
                    return;
                }
                KsSplashAdapter.this.splashAd =  ksSplashScreenAd;
                // A non-positive eCPM leaves the current price untouched; a positive one is
                // divided by 100, so 1500 becomes 15.0.
                if (KsSplashAdapter.this.splashAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(KsSplashAdapter.this.splashAd.getECPM() / 100.0);
                }
                if (adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing when there is no loaded ad or no container, so the listener gets neither a
        // show event nor a failure event in that case.
        if (splashAd != null && params != null && params.getBannerContainer() != null){
            showSplashView(activity ,params.getBannerContainer());
        }
    }

    private void showSplashView(Activity activity, ViewGroup viewGroup) {
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG,StringHelper.getText(""));
                if (adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowError(int i,String s) {
                LogUtils.logi(AD_LOG_TAG,StringHelper.getText("") + i + StringHelper.getText("") + s);
                showFailStat(i + StringHelper.getText("") + s);
                if (adListener != null){
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onAdShowStart() {
                LogUtils.logi(AD_LOG_TAG,StringHelper.getText(""));
                if (adListener != null){
                    adListener.onAdShowed();
                }
            }

            // Both a natural end here and a skip below are reported to the listener as a close.
            @Override
            public void onAdShowEnd() {
                LogUtils.logi(AD_LOG_TAG,StringHelper.getText(""));
                if (adListener != null){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onSkippedAd() {
                LogUtils.logi(AD_LOG_TAG,StringHelper.getText(""));
                if (adListener != null){
                    adListener.onAdClosed();
                }
            }
        });
        // A null view is simply not added, and no failure is reported for it.
        if (view != null){
            viewGroup.addView(view);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the ad template from a private field of the splash ad
        Field adTemplateField = splashAd.getClass().getDeclaredField(StringHelper.getText(""));
        // The field is private in the SDK class, so access checks must be lifted before it can be
        // read.
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(splashAd);
        // Returns null for a missing template or an empty adInfoList, and otherwise the list's
        // first entry.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }
}
