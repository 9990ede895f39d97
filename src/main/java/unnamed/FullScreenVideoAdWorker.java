/*
 * Requests a full-screen video ad from the TTAdSdk and forwards its lifecycle events to the shared
 * adListener. loadAd builds an AdSlot for positionId, adding the bid when one is present. On
 * success it stores the ad in fullScreenAd, attaches the download and interaction listeners, and
 * only then reports onAdLoaded. On error it moves on with loadNext and records a failure stat.
 * doShow and getAdvertisersInformation both depend on that stored ad, so they are meaningful only
 * after a successful load, while getProviderKey asks the SDK for a bidding token independently of
 * any load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲，全屏视频广告请求者
 */
public class FullScreenVideoAdWorker extends ToutiaoBaseAdLoader {

    /**
     * Set only in onFullScreenVideoAdLoad; stays null until a load succeeds, and is replaced by
     * each later successful load.
     */
    private TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adUnionId) {
        super(context, source, positionConfigItem, listener, params, adUnionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Before a successful load, or without an activity, the call returns without showing
        // anything and without telling the listener.
        if (fullScreenAd == null || activity == null) {
            return;
        }
        fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected String getProviderKey() {
        // The token is requested for a slot made by createAdSlot, not for the builder assembled in
        // loadAd.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    protected void loadAd() {

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                //是否支持DeepLink，下载类广告中的DeepLink是指当app已经安装时，直接打开app相应的页面
                .setSupportDeepLink(true)
                .setOrientation(1);

        // TextUtils.isEmpty is true for both null and "", so in either case the request goes out
        // as a plain load with no bid attached.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }

        createAdNative2().loadFullScreenVideoAd(builder.build(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, toString() + com.obraren.app.StringHelper.getText("") + sceneAdId + com.obraren.app.StringHelper.getText("") + positionId + com.obraren.app.StringHelper.getText("") + i + com.obraren.app.StringHelper.getText("") + s);

                // The next source is asked to load before the failure is recorded, and the stat
                // message joins the error code and the SDK message.
                loadNext();

                loadFailStat(i + com.obraren.app.StringHelper.getText("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + com.obraren.app.StringHelper.getText("") + sceneAdId + com.obraren.app.StringHelper.getText("") + positionId);

                // Keeping this reference is what lets doShow display the ad later and lets
                // getAdvertisersInformation inspect it.
                fullScreenAd = ad;

                fillExtraParams(fullScreenAd.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));

                // The interaction callbacks are attached before onAdLoaded fires below, so a
                // caller that shows the ad as soon as it is told it loaded already has every show,
                // click, close and completion event wired.
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText("") + sceneAdId + com.obraren.app.StringHelper.getText("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When params is null, an empty string is passed as the tip text.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        if (adListener != null) {
                            // Every close reports onRewardFinish before onAdClosed, whether
                            // onVideoComplete or onSkippedVideo came first or neither did.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Hides the floating tip that onAdShow displayed.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                });

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is only logged; the listener was already told about the load in
                // onFullScreenVideoAdLoad.
                LogUtils.logi(AD_LOG_TAG, toString() + com.obraren.app.StringHelper.getText(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Precondition: a load must have succeeded, since fullScreenAd is dereferenced directly. A
        // declared field named by StringHelper.getText is read from the ad object, and a
        // no-argument declared method on that field's value is invoked and its result cast to
        // JSONObject. Any lookup, access or cast failure propagates through the throws clause.
        Field field = fullScreenAd.getClass().getDeclaredField(com.obraren.app.StringHelper.getText(""));
        field.setAccessible(true);
        Object object = field.get(fullScreenAd);
        Method method = object.getClass().getDeclaredMethod(com.obraren.app.StringHelper.getText(""));
        return (JSONObject) method.invoke(object);
    }
}
