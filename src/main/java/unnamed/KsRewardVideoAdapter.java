/*
 * Ad source that loads and shows a KsAdSDK reward video. loadAfterInit requests one ad, keeps the
 * first one from the result and records its eCPM. doShow attaches a listener that forwards SDK
 * events to the IAdListener, passes the stored price back as the bid and plays the ad in portrait.
 * Load failures and empty results call loadNext() and loadFailStat, and play errors call
 * showFailStat and onAdShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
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

public class KsRewardVideoAdapter extends AbstractAdSource {
    /**
     * Set only by a successful load and null until then. doShow and getAdvertisersInformation both
     * rely on it.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Context context, AdSource adSourceEntry, final PositionConfigBean.PositionConfigItem sourceOriginBean, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSourceEntry, sourceOriginBean, adListener, adWorkerParams, positionId);
    }

    @Override
    protected boolean isVideo() {
        // Tells the base class that this source is a video ad.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing when no ad is loaded, when the SDK reports the ad as not usable, or when
        // activity is null; no listener event fires in those cases.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // A new listener is set on every show and replaces the previous one. Each callback
            // checks adListener for null before forwarding the event.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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
                    if (adListener != null) {
                        // Closing the page reports the reward as finished and then the ad as
                        // closed, in that order, whether or not onRewardVerify fired.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + code + StringHelper.getText("") + extra);
                    showFailStat(code + StringHelper.getText("") + extra);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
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
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        // The ad counts as shown when playback starts, not when the page opens.
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playTime) {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    if (adListener != null) {
                        adListener.onStimulateSuccess();
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }
            });
            // The stored price is the SDK value divided by 100 (see the load path), so multiplying
            // by 100 restores it: 12.34 becomes 1234. The int cast truncates, so 12.345 also gives
            // 1234. When no positive price is stored, no bid is set.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0d) {
                rewardVideoAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildKsScene(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, StringHelper.getText("") + i + StringHelper.getText("") + s);
                // loadNext() runs before the failure is recorded. The stat text joins the error
                // code and the SDK message around a separator.
                loadNext();
                loadFailStat(i + StringHelper.getText("") + s);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringHelper.getText(""));
                // A null list, an empty list or a null first entry all count as a load failure.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringHelper.getText(""));
                } else {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    rewardVideoAd = list.get(0);
                    // An ECPM of 0 or less leaves the price unset. Otherwise it is divided by 100,
                    // so 1234 is stored as 12.34.
                    if (rewardVideoAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(rewardVideoAd.getECPM() / 100D);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a non-public field of the SDK ad object by reflection and casts it to the SDK's
        // AdInfo. A loaded ad is required, because rewardVideoAd is null before that.
        // NoSuchFieldException is thrown if the runtime class lacks the field.
        Field mAdInfo = rewardVideoAd.getClass().getDeclaredField(StringHelper.getText(""));
        mAdInfo.setAccessible(true);
        return (AdInfo) mAdInfo.get(rewardVideoAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
