/*
 * Loads a full-screen video ad through the ad SDK and shows it later on a given activity,
 * reporting each stage to the worker's IAdListener. loadAd requests the ad for the slot built by
 * createAdSlot. On success it stores the ad and builds the interaction listener that doShow
 * attaches again; on error it moves on with loadNext and records the failure. Both fields stay
 * empty until a load succeeds, and doShow does nothing before then. getProviderKey asks the SDK
 * for a bidding token for a slot built the same way, and getAdvertisersInformation reads details
 * from the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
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
 * 全屏幕视频
 */
public class FullScreenVideoWorker extends ToutiaoBaseAdLoader {

    /**
     * Set only by a successful load; doShow and getAdvertisersInformation both depend on it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built together with the ad and kept so doShow can attach it again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String sdkRequestId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, sdkRequestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Silently skips when no ad has loaded yet or no activity is given.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    protected String getProviderKey() {
        // Builds a fresh slot with createAdSlot, the same way loadAd builds its request.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    protected void loadAd() {
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, toString() + StringHelper.decode("") + sceneAdId + StringHelper.decode("")
                        + positionId + StringHelper.decode("") + code + StringHelper.decode("") + message);
                // Tries the next source first, then records the failure with the error code and
                // message joined into one string.
                loadNext();
                loadFailStat(code + StringHelper.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringHelper.decode("") + sceneAdId + StringHelper.decode("")
                        + positionId);
                fullScreenVideoAd = ad;
                // The ad's extra media info goes to fillExtraParams before any listener is told
                // the ad is ready.
                fillExtraParams(fullScreenVideoAd.getMediaExtraInfo());
                // Download events from this ad go to an AdDownloadListener bound to this worker.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoWorker.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode("") + sceneAdId + StringHelper.decode("")
                                + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // Shows the floating tip with the configured video tips, or an empty text
                        // when no params are set; onVideoComplete hides it again.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode(""));
                        if (adListener != null) {
                            // This listener has no separate reward event, so closing reports
                            // reward completion first and then the close, in that order.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };

                //设置广告互动监听回调
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Called last, so by the time the listener hears of the load, the ad and its
                // interaction listener are ready for doShow.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is only logged; the overload below, which receives the ad, does nothing.
                LogUtils.logi(AD_LOG_TAG, toString() + StringHelper.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

            }
        });
    }

    /**
     * Reads a private field of the ad's runtime class, then calls a no-argument method of the
     * object found there and casts its result to JSONObject. It throws if no ad is loaded, if the
     * field or method is absent, or if the result is not a JSONObject; the throws clause leaves
     * the handling to the caller.
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringHelper.decode(""));
        declaredField.setAccessible(true);

        Object object = declaredField.get(fullScreenVideoAd);
        Method declaredMethod = object.getClass().getDeclaredMethod(StringHelper.decode(""));

        return (JSONObject) declaredMethod.invoke(object);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
