/*
 * Loads and shows a TTAdSdk interaction ad for one ad position. On a load error it logs, moves on
 * with loadNext, and records a failure statistic. On success it keeps the ad, fills extra params
 * from its media info, and attaches a download listener. It also wires click, dismiss and show
 * events to adListener, then reports the ad as loaded. doShow displays the kept ad only when an ad
 * and an activity are both present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class TtInteractionAdWorker extends ToutiaoBaseAdLoader {

    /**
     * Null until onInteractionAdLoad runs, so doShow does nothing before a successful load.
     */
    private TTInteractionAd interactionAd;

    public TtInteractionAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, params, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        if (interactionAd != null && activity != null) {
            interactionAd.showInteractionAd(activity);
        }
    }

    /**
     * The bidding token is taken from the ad manager for the same ad slot that loadAd requests.
     */
    @Override
    protected String getProviderKey() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }

    @Override
    protected void loadAd() {
        createAdNative2().loadInteractionAd(createAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, StringHelper.decode("") + sceneAdId + StringHelper.decode("") + positionId + StringHelper.decode("") + code + StringHelper.decode("") + message);
                // loadNext is called before the failure statistic is recorded.
                loadNext();
                loadFailStat(code + StringHelper.decode("") + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.decode("") + sceneAdId + StringHelper.decode("") + positionId);
                // Stored before fillExtraParams and the listener setup, which read it through this
                // field.
                interactionAd = ad;
                fillExtraParams(interactionAd.getMediaExtraInfo());
                interactionAd.setDownloadListener(new AdDownloadListener(TtInteractionAdWorker.this));
                // ad and interactionAd are the same object here, so this listener is on the ad
                // that doShow shows.
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode(""));
                        // adListener may be null, so each forwarded event is guarded.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.decode("") + sceneAdId + StringHelper.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                });
                // Reported only after all listeners are attached, so a caller that shows the ad at
                // once still receives click, dismiss and show events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
