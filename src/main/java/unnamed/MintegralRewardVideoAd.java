/*
 * Loads and shows a Mintegral reward video for one ad position. It uses the plain handler when
 * there is no bid token and the bid handler otherwise. loadAd builds one SDK listener that turns
 * Mintegral events into IAdListener calls and into the base loader's timeout, fallback, win notice
 * and failure reporting. doShow plays whichever handler loadAd created, and destroy detaches the
 * listener from both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class MintegralRewardVideoAd extends BaseBiddingAdLoader {

    private MBRewardVideoHandler rewardHandler;
    private MBBidRewardVideoHandler bidRewardHandler;

    public MintegralRewardVideoAd(Context context, AdSource ssp, PositionConfigBean.PositionConfigItem codeConfig, IAdListener listener,
                                  AdWorkerParams adWorkerParams, String bidRequestResult) {
        super(context, ssp, codeConfig, listener, adWorkerParams, bidRequestResult);
    }

    @Override
    public void destroy() {
        super.destroy();
        if(rewardHandler != null) {
            rewardHandler.setRewardVideoListener(null);
        }
        if(bidRewardHandler != null) {
            bidRewardHandler.setRewardVideoListener(null);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        //更新dialog宿主
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
        // After one load only the handler that loadAd created is non-null, so a single show call
        // runs. The user id and the URL-encoded extra data are passed with it.
        if(rewardHandler != null) {
            rewardHandler.show(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }
        if(bidRewardHandler != null) {
            bidRewardHandler.showFromBid(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void loadAd() {
        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText("") + adType);

        RewardVideoListener videoListener = new RewardVideoListener() {

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // The win notice is sent only once the ad is actually shown, after adListener has
                // been told.
                sendWinNotice();
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                // -1 is passed as the code because the SDK gives only a message.
                reportShowFailed(-1, s);
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                if(adListener != null) {
                    // rewardInfo is read only when adListener exists. A complete view reports
                    // success and then reward finish, while an early close reports a skip; in both
                    // cases onAdClosed comes last.
                    if(rewardInfo.isCompleteView()) {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));

                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        adListener.onStimulateSuccess();
                        adListener.onRewardFinish();
                    } else {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                        adListener.onSkippedVideo();
                    }

                    LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                    adListener.onAdClosed();
                } else {
                    LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, com.obraren.app.StringHelper.getText(""));
                if(adListener != null) {
                    // Video completion is reported apart from the reward, which is decided in
                    // onAdClose.
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                // Only clears the load timeout; onAdLoaded waits for onVideoLoadSuccess, when the
                // video itself is ready.
                resetLoadAdTimeOutHandler();
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText(""));
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.StringHelper.getText("") + s);
                // The next source is tried before the failure statistic is recorded.
                loadNext();
                loadFailStat(s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, com.obraren.app.StringHelper.getText(""));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };

        // A null or empty bidToken selects the plain handler and load(); otherwise loadFromBid
        // uses the token. Both branches give their handler the same listener and the same mute and
        // reward-plus settings.
        if(TextUtils.isEmpty(bidToken)) { //普通广告
            rewardHandler = new MBRewardVideoHandler(context, portionId, portionId2);
            rewardHandler.playVideoMute(2);
            rewardHandler.setRewardPlus(true);
            rewardHandler.setRewardVideoListener(videoListener);
            rewardHandler.load();
        } else {//竞价广告
            bidRewardHandler = new MBBidRewardVideoHandler(context, portionId, portionId2);
            bidRewardHandler.playVideoMute(2);
            bidRewardHandler.setRewardPlus(true);
            bidRewardHandler.setRewardVideoListener(videoListener);
            bidRewardHandler.loadFromBid(bidToken);
        }

    }
}
