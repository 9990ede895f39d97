/*
 * Loads and shows a TTAdSdk reward video through the base loader. loadAd requests the ad. On
 * success it stores the ad and builds one interaction listener, which passes show, click, close,
 * error, reward, completion and skip events to the IAdListener and shows or hides the floating
 * video tip. On failure it moves on to the next source and records the failure. doShow has an
 * effect only after a successful load. getAdvertisersInformation pulls advertiser JSON out of the
 * loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 激励视频加载实现类
 */
public class TouTiaoRewardVideoWorker extends ToutiaoBaseAdLoader {

    /**
     * Built in the load callback and kept so doShow can attach it again right before showing. Null
     * until an ad loads.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * Set only by a successful load. getAdvertisersInformation uses it directly, so calling that
     * before a load throws.
     */
    private TTRewardVideoAd rewardVideoAd;

    public TouTiaoRewardVideoWorker(Context context, AdSource sceneAdSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams params, String adDspName) {
        super(context, sceneAdSource, positionItem, adListener, params, adDspName);
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns quietly when no ad has loaded or no activity is given, and no callback fires in
        // that case.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected String getProviderKey() {
        // Asks the SDK for a bidding token for a freshly built ad slot instead of loading an ad.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 7);
    }

    @Override
    protected void loadAd() {
        TTAdNative mTTAdNative = createAdNative2();

        // 加载激励视频
        mTTAdNative.loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, TouTiaoRewardVideoWorker.this.toString() + StringHelper.getText("") + sceneAdId + StringHelper.getText("") + positionId);
                rewardVideoAd = ad;

                // Passes the ad's media extra info to the base class before any interaction events
                // can fire.
                fillExtraParams(rewardVideoAd.getMediaExtraInfo());
                // Sends download events to an AdDownloadListener bound to this worker.
                rewardVideoAd.setDownloadListener(new AdDownloadListener(TouTiaoRewardVideoWorker.this));

                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + sceneAdId + StringHelper.getText("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the floating tip with the caller's video tip text, or an empty
                        // string when no params were given.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, TouTiaoRewardVideoWorker.this.toString() + StringHelper.getText(""));
                        if (adListener != null) {
                            // On close, onRewardFinish is always reported before onAdClosed,
                            // whether or not a reward was verified.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, TouTiaoRewardVideoWorker.this.toString() + StringHelper.getText("") + sceneAdId + StringHelper.getText("") + positionId);
                        // The error path hides the tip and records a show failure before it
                        // notifies the listener.
                        VideoAdFloatController.getIns(application).hideTip();
                        showFailStat(StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                        // Only a verified reward triggers onStimulateSuccess. Amount, name and
                        // error details are ignored.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, TouTiaoRewardVideoWorker.this.toString() + StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Hides the tip after the listener hears that the video finished.
                        VideoAdFloatController.getIns(application).hideTip();

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                };

                // Attached here as well as in doShow, before onAdLoaded tells the caller the ad is
                // ready.
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, TouTiaoRewardVideoWorker.this.toString() + StringHelper.getText("") + sceneAdId + StringHelper.getText("") + positionId + StringHelper.getText("") + code + StringHelper.getText("") + message);

                //加载下一条
                loadNext();

                loadFailStat(code + StringHelper.getText("") + message);
            }

            // Both cache callbacks are ignored. Readiness is signalled only by
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the ad object, named by StringHelper text, then calls a
        // no-argument method on that field's value and casts the result to JSONObject. A missing
        // field or method, or a result of another type, comes out as the declared Throwable.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringHelper.getText(""));
        field.setAccessible(true);
        Object object = field.get(rewardVideoAd);
        Method method = object.getClass().getDeclaredMethod(StringHelper.getText(""));
        return (JSONObject) method.invoke(object);
    }

    @Override
    protected boolean isVideo() {
        // Marks this loader's ads as video ads for the base class.
        return true;
    }
}
