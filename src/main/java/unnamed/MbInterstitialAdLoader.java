/*
 * Interstitial loader for the MBridge SDK, built on the bidding base class. loadAd builds a
 * handler from the two placement ids, wires its callbacks to the shared ad listener and preloads.
 * doShow later hands the SDK the activity and shows the ad. Load failures move on to the next
 * loader, and show failures go through reportShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MbInterstitialAdLoader extends BaseBiddingAdLoader {

    /**
     * A new handler is created on each loadAd. While it is null, doShow does nothing.
     */
    private MBInterstitialHandler interstitialHandler;

    public MbInterstitialAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAd) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAd);
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialHandler != null) {
            // The activity is passed as a weak reference, so the SDK does not keep it alive. It is
            // set before show is called.
            MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference(activity));

            interstitialHandler.show();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAd() {
        HashMap<String, Object> map = new HashMap<>();
        // Both ids come from inherited fields; portionId2 goes under a second key.
        map.put(MBridgeConstans.PLACEMENT_ID, super.portionId);
        map.put(StringHelper.getText(""), super.portionId2);

        interstitialHandler = new MBInterstitialHandler(application, map);
        interstitialHandler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClick(MBridgeIds ids) {

                //当广告被点击时的回调
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                // Click, load, show and close events are passed on only when a listener is set.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialClosed(MBridgeIds ids) {

                //当广告被关闭时的回调
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialLoadFail(MBridgeIds ids, String msg) {
                //播放对象加载失败的回调
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + msg);
                // A load failure starts the next loader and then counts the failure.
                loadNext();
                loadFailStat(msg);
            }

            @Override
            public void onInterstitialLoadSuccess(MBridgeIds ids) {
                //播放对象加载成功的回调
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialShowFail(MBridgeIds ids, String msg) {
                //展示失败的回调
                reportShowFailed(-1, msg);
            }

            @Override
            public void onInterstitialShowSuccess(MBridgeIds ids) {
                //展示成功的回调
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });

        //加载广告资源
        interstitialHandler.preload();

    }


    @Override
    public boolean isSupportCalculateECPM() {
        // Turns off the eCPM calculation that the bidding base class enables.
        return false;
    }
}
