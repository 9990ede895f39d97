/*
 * Loads one MBridge native feed ad, using the bidding handler when a bid token is present and the
 * plain handler otherwise. loadAd builds the handler properties and picks a width. It attaches one
 * listener that wraps the first returned campaign in MBridgeNativeAdData and reports load, click
 * and impression to adListener. On failure the listener records the reason and moves on with
 * loadNext. doShow later binds the loaded data to an activity and renders it, and destroy releases
 * whichever handler exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.MBridgeNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * MBridge 信息流广告加载类
 */
public class MBridgeFeedAdLoader extends BaseBiddingAdLoader {

    /**
     * Each load creates only one of these two handlers, chosen by whether bidToken is empty.
     */
    private MBNativeHandler mbNativeHandler;
    private MBBidNativeHandler mbBidNativeHandler;

    /**
     * 加载类构造方法
     *
     * @param context         广告加载上下文
     * @param source          广告配置源对象
     * @param item            广告配置项
     * @param listener        广告事件监听器
     * @param params          广告加载所需的自定义参数
     * @param realRequestInfo 竞价请求token
     */
    public MBridgeFeedAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String realRequestInfo) {
        super(context, source, item, listener, params, realRequestInfo);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first. Each handler is null-checked because a load sets only one of
        // them.
        super.destroy();
        if (mbNativeHandler != null) {
            mbNativeHandler.release();
        }
        if (mbBidNativeHandler != null) {
            mbBidNativeHandler.bidRelease();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Until onAdLoaded has set nativeAdData, showing does nothing. The cast relies on this
        // loader assigning only MBridgeNativeAdData.
        if (nativeAdData != null) {
            // 更新广告点击弹窗所使用的Activity
            MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<Activity>(activity));
            ((MBridgeNativeAdData) nativeAdData).bindActivity(activity);
            renderNativeView();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAd() {
        // Properties are built from both position ids, then extended with a fixed value, the width
        // and a flag.
        Map<String, Object> map = MBNativeHandler.getNativeProperties(portionId, portionId2);
        map.put(StringHelper.getText(""), 1);
        int realWidth = 0;
        if (params != null && params.getBannerContainer() != null) {
            realWidth = params.getBannerContainer().getWidth();
        }
        // A missing container, or one not yet laid out and so reporting width 0, falls back to the
        // full screen width.
        if (realWidth == 0) {
            realWidth = ScreenUtils.getScreenWidth();
        }
        map.put(StringHelper.getText(""), realWidth);
        map.put(StringHelper.getText(""), true);

        NativeListener.NativeAdListener listener = new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                // Only the first campaign is used. A null or empty list counts as a load failure
                // and moves on to the next source.
                if (campaigns != null && campaigns.size() > 0) {
                    Campaign campaign = campaigns.get(0);
                    // The data object gets whichever handler this load created. On the bid path
                    // this method does not set mbNativeHandler.
                    if (mbNativeHandler != null) {
                        nativeAdData = new MBridgeNativeAdData(params.getBannerContainer(), campaign,
                                mbNativeHandler, adListener);
                    } else {
                        nativeAdData = new MBridgeNativeAdData(params.getBannerContainer(), campaign,
                                mbBidNativeHandler, adListener);
                    }


                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadFailStat(StringHelper.getText(""));
                    loadNext();
                }
            }

            @Override
            public void onAdLoadError(String s) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + s);
                // The SDK's error text is recorded as the failure reason before handing over to
                // the next source.
                loadFailStat(s);
                loadNext();

            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onLoggingImpression(int i) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The win notice goes out on impression, not on load, so an ad that loads but is
                // never shown sends none.
                sendWinNotice();

            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
            }
        };

        // A null or empty token selects the non-bidding handler. In both branches the listener is
        // set before load starts.
        if (TextUtils.isEmpty(bidToken)) {
            mbNativeHandler = new MBNativeHandler(map, context);
            mbNativeHandler.setAdListener(listener);
            mbNativeHandler.load();
        } else {
            mbBidNativeHandler = new MBBidNativeHandler(map, context);
            mbBidNativeHandler.setAdListener(listener);
            mbBidNativeHandler.bidLoad(bidToken);
        }

    }
}
