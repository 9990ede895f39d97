/*
 * Loads one draw-style video ad through the ad SDK's load manager and shows it in the banner
 * container from the worker params. loadAfterInit makes the request. On success it keeps the first
 * ad, forwards its click and show events to adListener, records its eCPM and reports loaded. On an
 * error or an empty list it moves on to the next source and records the failure. doShow and
 * getAdvertisersInformation depend on that successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdLoader extends AbstractAdSource {

    /**
     * Set only in onDrawAdLoad. Until then doShow does nothing, and getAdvertisersInformation
     * throws a NullPointerException.
     */
    private KsDrawAd drawAd;

    public DrawAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String netRequestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, netRequestId);
    }


    @Override
    protected void doShow(Activity activity) {
        if (drawAd != null && activity != null) {
            // A view that already has a parent is already on screen, and returning here keeps
            // addView from throwing IllegalStateException for a child with a parent.
            if (drawAd.getDrawView(activity).getParent() != null){
                return;
            }
            if (params == null || params.getBannerContainer() == null){
                return;
            }

            // The price was stored as eCPM divided by 100.0, so multiplying restores the SDK's
            // unit: getECPM 1500 gives 15.0, which is sent back as 1500. The int cast truncates,
            // so 15.237 becomes 1523. A null or non-positive price sends no bid.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0){
                drawAd.setBidEcpm((int) ((curADSourceEcpmPrice * 100)));
            }

            params.getBannerContainer().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // getDeclaredField searches only the runtime class's own fields, not inherited ones. A
        // missing field throws NoSuchFieldException out of the method.
        Field field=drawAd.getClass().getDeclaredField( com.obraren.app.StringHelper.getText("") );
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);

        // Returns null when there is no template or the info list is empty; otherwise only the
        // first entry is returned.
        if (adTemplate == null || adTemplate.adInfoList.size() <= 0){
            return null;
        }

        return adTemplate.adInfoList.get(0);
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadDrawAd(buildKsScene(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, com.obraren.app.StringHelper.getText("") + i + com.obraren.app.StringHelper.getText("") + s);
                // A failure hands off to the next source first, then records a stat built from the
                // code and message.
                loadNext();
                loadFailStat(i + com.obraren.app.StringHelper.getText("") + s);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                LogUtils.loge(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                // Only the first ad of the list is kept; any others are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null){
                    drawAd = list.get(0);
                    drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                            if (adListener != null) adListener.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                            if (adListener != null) adListener.onAdShowed();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        }
                    });
                    // A zero or negative eCPM leaves the previous price unchanged.
                    if (drawAd.getECPM() > 0){
                        setCurADSourceEcpmPrice(drawAd.getECPM() / 100.0);
                    }
                    // onAdLoaded fires last, after the listener and price are set, so the consumer
                    // sees the loaded ad's price.
                    if (adListener != null) adListener.onAdLoaded();
                }else {
                    loadNext();
                    loadFailStat(com.obraren.app.StringHelper.getText(""));
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
