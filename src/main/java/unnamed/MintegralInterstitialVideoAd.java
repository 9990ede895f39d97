/*
 * Loads and shows an MBridge SDK interstitial video as one BaseBiddingAdLoader source. loadAd
 * builds a single callback object that relays SDK events to adListener and to the base class's
 * timeout, failover and reporting hooks. It then creates either a plain or a bid handler,
 * depending on bidToken, and starts loading. doShow later shows whichever handler was created,
 * once the SDK reports it ready. Relays that touch adListener first check it for null, so without
 * a listener those events are only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

public class MintegralInterstitialVideoAd extends BaseBiddingAdLoader {
    /**
     * Set only when loadAd ran with a non-empty bidToken; doShow shows it through isBidReady and
     * showFromBid.
     */
    private MBBidInterstitialVideoHandler bidVideoHandler;
    /**
     * Set only when loadAd ran with a null or empty bidToken.
     */
    private MBInterstitialVideoHandler videoHandler;

    public MintegralInterstitialVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    @Override
    protected void loadAd() {
        // One listener serves both handler kinds, so load, show and close events are handled the
        // same way whether or not a bid token was used.
        InterstitialVideoListener interstitialVideoListener = new InterstitialVideoListener() {
            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                // onRewardFinish is sent before onAdClosed, so a consumer always sees the finish
                // before the close.
                if (MintegralInterstitialVideoAd.this.adListener != null) {
                    MintegralInterstitialVideoAd.this.adListener.onRewardFinish();
                    MintegralInterstitialVideoAd.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // Only logs the complete-view flag and the reward alert status; nothing reaches
                // adListener from this callback.
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText("") + rewardInfo.isCompleteView() + StringHelper.getText("") + rewardInfo.getRewardAlertStatus());
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                if (MintegralInterstitialVideoAd.this.adListener != null) {
                    MintegralInterstitialVideoAd.this.adListener.onAdShowed();
                }
                // The win notice is sent on every show, even when no adListener is set.
                MintegralInterstitialVideoAd.this.sendWinNotice();
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                // Only resets the load timeout; adListener learns of the load from
                // onVideoLoadSuccess instead.
                MintegralInterstitialVideoAd.this.resetLoadAdTimeOutHandler();
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String str) {
                // The callback carries only a message, so -1 is passed as the failure code
                // alongside it.
                MintegralInterstitialVideoAd.this.reportShowFailed(-1, str);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                if (MintegralInterstitialVideoAd.this.adListener != null) {
                    MintegralInterstitialVideoAd.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                if (MintegralInterstitialVideoAd.this.adListener != null) {
                    // A completed video is reported as both finished and stimulated; closing is
                    // reported separately by onAdClose.
                    MintegralInterstitialVideoAd.this.adListener.onVideoFinish();
                    MintegralInterstitialVideoAd.this.adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String str) {
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText("") + str);
                // loadNext moves on to the next source before the failure is recorded with the
                // SDK's message.
                MintegralInterstitialVideoAd.this.loadNext();
                MintegralInterstitialVideoAd.this.loadFailStat(str);
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(MintegralInterstitialVideoAd.this.AD_LOG_TAG, StringHelper.getText(""));
                if (MintegralInterstitialVideoAd.this.adListener != null) {
                    MintegralInterstitialVideoAd.this.adListener.onAdLoaded();
                }
            }
        };
        // TextUtils.isEmpty is true for null or empty, so a missing token takes the plain path;
        // the return keeps the bid handler from also being created.
        if (TextUtils.isEmpty(this.bidToken)) {
            MBInterstitialVideoHandler mBInterstitialVideoHandler = new MBInterstitialVideoHandler(this.context, this.portionId, this.portionId2);
            this.videoHandler = mBInterstitialVideoHandler;
            mBInterstitialVideoHandler.setInterstitialVideoListener(interstitialVideoListener);
            this.videoHandler.load();
            return;
        }
        // With a token, loading goes through loadFromBid with that same token.
        MBBidInterstitialVideoHandler mBBidInterstitialVideoHandler = new MBBidInterstitialVideoHandler(this.context, this.portionId, this.portionId2);
        this.bidVideoHandler = mBBidInterstitialVideoHandler;
        mBBidInterstitialVideoHandler.setInterstitialVideoListener(interstitialVideoListener);
        this.bidVideoHandler.loadFromBid(this.bidToken);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // The SDK receives the activity only through a WeakReference, so this call does not keep
        // the activity reachable.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
        LogUtils.logi(this.AD_LOG_TAG, StringHelper.getText(""));
        // Both handlers are checked independently; one that is null or not ready is skipped with
        // no failure report, so calling doShow before loading finishes shows nothing.
        if (this.videoHandler != null && this.videoHandler.isReady()) {
            this.videoHandler.show();
        }
        if (this.bidVideoHandler == null || !this.bidVideoHandler.isBidReady()) {
            return;
        }
        this.bidVideoHandler.showFromBid();
    }
}
