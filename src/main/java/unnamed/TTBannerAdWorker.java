/*
 * Loads and shows a single template banner through TTAdNative for the inherited loader framework.
 * loadAd builds an AdSlot sized to the banner container, keeps the first returned ad in nativeAd,
 * attaches download and interaction listeners and renders it. onAdLoaded fires only after
 * rendering succeeds. Errors, empty results and render failures all pass control to loadNext.
 * doShow later attaches the rendered view to the container, onDestroy releases the ad, and
 * getAdvertisersInformation reads advertiser details from the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TTBannerAdWorker extends ToutiaoBaseAdLoader {

    private TTNativeExpressAd nativeAd;

    /**
     * Requested template height in dp for setExpressViewAcceptedSize; it stays 0 unless a subclass
     * changes it.
     */
    protected int expressHeight = 0;

    public TTBannerAdWorker(Context context,
                            AdSource adPlatformConfig,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener,
                            AdWorkerParams adWorkerParams,
                            String module) {
        super(context, adPlatformConfig, positionConfigItem, adListener, adWorkerParams, module);
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows only when an ad is loaded, its view has no parent yet and a banner container
        // exists, so repeated calls don't add the view twice.
        if (nativeAd != null && nativeAd.getExpressAdView().getParent() == null &&
                params != null && params.getBannerContainer() != null) {

            nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    if (nativeAd != null) {
                        ViewUtils.removeParent(nativeAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            params.getBannerContainer().addView(nativeAd.getExpressAdView());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Once nativeAd is cleared, a later doShow fails its first check and does nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    protected String getProviderKey() {
        // The bidding token is built from the slot that the inherited createAdSlot returns.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
    }

    @Override
    protected void loadAd() {
        // Falls back to 320 dp without a container or before layout gives it a width. For example,
        // a 1000 px container with 20 px padding on each side yields 960 px, which px2dip then
        // converts to dp.
        int dpWidth = 320; //默认宽
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            int measureWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();

            if (measureWidth > 0) {
                dpWidth = PxUtils.px2dip(measureWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(dpWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1);
        // The bid is attached only when one is set; otherwise a plain request is made.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        createAdNative2().loadBannerExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Records the failure, then moves on to the next source.
                loadFailStat(code + StringHelper.getText("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, matching the request for one ad.
                nativeAd = ads.get(0);
                fillExtraParams(nativeAd.getMediaExtraInfo());
                nativeAd.setDownloadListener(new AdDownloadListener(TTBannerAdWorker.this));
                nativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Clears the inherited click and show-notified flags each time the ad
                        // reports a show.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is treated like a failed load and moves on to the next
                        // source.
                        loadNext();

                        LogUtils.loge(AD_LOG_TAG, StringHelper.getText(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            // Load success is reported here, after rendering, not when the ad data
                            // arrives.
                            adListener.onAdLoaded();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                    }
                });
                // Rendering starts only after every listener is attached, so its outcome reaches
                // them.
                nativeAd.render();
            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Needs a loaded nativeAd. It reads a private field and calls a private method on that
        // field's value, and any reflection error propagates to the caller.
        Field callBackResInfoField = nativeAd.getClass().getDeclaredField(StringHelper.getText(""));
        callBackResInfoField.setAccessible(true);
        Object callBackResInfo = callBackResInfoField.get(nativeAd);
        Method getAdvertisersInformationMethod = callBackResInfo.getClass().getDeclaredMethod(StringHelper.getText(""));
        return (JSONObject) getAdvertisersInformationMethod.invoke(callBackResInfo);
    }

}
