/*
 * Loads and shows a rewarded video through the meishu SDK's RewardVideoLoader as one ad source of
 * an AbstractAdSourceLoader. loadAfterInit creates the loader with a listener. onAdReady stores
 * the ad, records its eCPM price and signals loaded, after which doShow can play it. The
 * showStarted flag decides whether an SDK error counts as a show failure or as a load failure that
 * moves on to the next source. onAdPlatformError stores the code and message that onAdError later
 * reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class RewardVideoAdWorker extends AbstractAdSourceLoader {

    /**
     * Kept so onAdReady can read the eCPM and destroy can release it.
     */
    private RewardVideoLoader loader;
    /**
     * Stays null until onAdReady, and doShow reports a show failure while it is null.
     */
    private RewardVideoAd rewardVideoAd;
    /**
     * Set only when doShow actually plays the ad, and read by onAdError.
     */
    private boolean showStarted = false;


    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig,
                               IAdListener adListener, AdWorkerParams adParams, String uploadAdPosId) {
        super(context, adSource, adConfig, adListener, adParams, uploadAdPosId);
    }

    @Override
    public void doShow(Activity activity) {
        if (rewardVideoAd != null) {
            showStarted = true;
            rewardVideoAd.showAd();
        } else {
            // Asked to show before any ad is ready, reported with code -1.
            reportShowFail(-1, "视屏展示失败");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAfterInit() {
        // Returns without loading or reporting when the base class disallows a load.
        if (!isLoadAllowed()) {
            return;
        }
        RewardVideoAdListener rewardVideoAdListener = new RewardVideoAdListener() {

            @Override
            public void onAdLoaded(RewardVideoAd rewardVideoAd) {

            }

            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                // Kept on the worker so a later doShow can play it.
                RewardVideoAdWorker.this.rewardVideoAd = rewardVideoAd;
                RewardVideoAdWorker.this.rewardVideoAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });
                // eCPM is reported in cents
                Double ecpm = Double.valueOf(TextUtils.isEmpty(loader.eCPM()) ? "0.0" : loader.eCPM());
                // An empty eCPM string becomes 0.0 and leaves the price unset, while "250" gives a
                // price of 2.5.
                if (ecpm > 0) {
                    setCurADSourceEcpmPrice((double) ecpm / 100);
                }
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError() {
                // Before any show, the error moves on to the next source and records the code and
                // message that onAdPlatformError last stored.
                if (showStarted) {
                    reportShowFail(-1, "视屏展示失败");
                } else {
                    loadNext();
                    loadFailStat(errorCode, String.format("美数视屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));
                }
            }


            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }


            @Override
            public void onReward() {
                if (adListener != null) {
                    // A reward is reported to the listener both as finished and as a successful
                    // stimulation.
                    adListener.onRewardFinish();
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Only stores the details, and reporting is left to onAdError.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                // A render failure is reported as a show failure with the SDK's code and message.
                reportShowFail(i, s);
            }
        };
        // positionId comes from the base class.
        loader = new RewardVideoLoader(context, positionId, rewardVideoAdListener);
        loader.loadAd();
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK loader is released if loading ever began.
        super.destroy();
        if (loader != null) {
            loader.destroy();
        }
    }
}
