/*
 * Wraps one full-screen video ad from the KsAdSDK as an ad source. loadAfterInit requests the ad,
 * keeps the first returned ad in fullScreenVideoAd, and either notifies adListener or falls
 * through to the next source. doShow later plays that stored ad on an Activity and forwards the
 * SDK's playback callbacks to adListener. The eCPM moves through curADSourceEcpmPrice: it is
 * divided by 100 on load and multiplied by 100 before showing. doShow does nothing until a load
 * has stored an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdWorker extends AbstractAdSource {

    private KsFullScreenVideoAd fullScreenVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public KsFullScreenVideoAdWorker(Context context, AdSource adPlatform, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adPlatform, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // If any check fails, the call returns without showing the ad or notifying adListener.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The stored price is the SDK eCPM divided by 100, so it is scaled back and truncated:
            // 12.5 becomes 1250 and 12.349 becomes 1234. A null, zero or negative price sends no
            // bid.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                int ecpm = (int) (curADSourceEcpmPrice * 100.0);
                fullScreenVideoAd.setBidEcpm(ecpm);
            }
            // Installed before showFullScreenVideoAd is called. Each callback logs and, when
            // adListener is set, maps to the matching adListener event.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    // Dismissal always reports onRewardFinish before onAdClosed, whether the video
                    // played to the end or was skipped.
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback errors are only logged with code and extra. adListener receives
                    // nothing.
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + code + StringHelper.getText("") + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    // For adListener, the ad counts as shown when playback starts, not when
                    // showFullScreenVideoAd is called.
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a non-public field of the loaded ad by reflection and casts it to AdInfo.
        // getDeclaredField searches only the ad's concrete class, and any exception propagates
        // through the throws clause.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringHelper.getText(""));
        field.setAccessible(true);
        return (AdInfo) field.get(fullScreenVideoAd);
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildKsScene(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringHelper.getText("") + code + StringHelper.getText("") + msg);
                // Each failure path calls loadNext before loadFailStat, which records the code and
                // message text.
                loadNext();
                loadFailStat(code + StringHelper.getText("") + msg);
            }

            @Override
            public void onRequestResult(int code) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> data) {
                LogUtils.loge(AD_LOG_TAG, StringHelper.getText(""));
                // Only the first ad is kept. A null list, an empty list or a null first element is
                // handled like onError.
                if (data != null && data.size() > 0 && data.get(0) != null) {
                    fullScreenVideoAd = data.get(0);
                    // A price is set only for a positive eCPM, so 1250 becomes 12.5. Otherwise
                    // curADSourceEcpmPrice keeps its earlier value.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice((double) fullScreenVideoAd.getECPM() / 100.0);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringHelper.getText(""));
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
