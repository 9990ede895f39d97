/*
 * Abstract ad loader that runs a server-side bid before loading when the inherited property equals
 * 5, and otherwise loads at once. loadAfterInit requests the bid; a priced first bid goes to
 * applyBidResult, which stores it, re-runs the eCPM comparison and calls the subclass's loadAd
 * unless the bid was already marked failed. compareGroupAdLoaderEcpm marks the bid lost when
 * another loader's eCPM is at least as high. The win and loss hooks send the stored notice URLs.
 * Bid callbacks move to the main thread and are dropped once isTimeOut is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerWithErrorInfo;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.net.RequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.mobvistacore.mobvistaSource;

import java.util.List;

public abstract class BaseBiddingAdLoader extends AdLoader {
    /**
     * Token from the bid response, set by applyBidResult; it stays null until a priced bid
     * arrives.
     */
    protected String bidToken ;
    /**
     * Last other loader passed to compareGroupAdLoaderEcpm. It is kept so that a price arriving
     * later can still be compared against that loader.
     */
    private AdLoader higherEcpmLoader;
    /**
     * Parsed bid price. compareGroupAdLoaderEcpm skips its comparison while this is null.
     */
    protected Double ecpmPrice;
    /**
     * Notice URLs taken from the bid. sendWinNotice and sendLossNotice do nothing while the
     * matching URL is null.
     */
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    //竞价胜利
    protected boolean biddingWon;

    /**
     * 当前激活页，实际上不会更新
     */
    protected Activity currentActivity;

    public BaseBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAd) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAd);
        // Uses the top activity when the context does not resolve to an activity.
        currentActivity = ActivityUtils.getActivityByContext(context);
        if (currentActivity == null) {
            currentActivity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * In bidding mode the app id is read by casting the source to mobvistaSource, so the source
     * must be of that type. The buyer UID from BidManager is sent with the request.
     */
    @Override
    protected void loadAfterInit() {
        //竞价模式下先请求竞价，成功后再加载广告
        if (super.property == 5) {

            com.obraren.sceneadsdk.mobvistacore.MobvistaBidClient
                    .getInstance()
                    .requestBid(((mobvistaSource) getSource()).getAppId(), params, getAdSourceType(), positionId, BidManager.getBuyerUid(context),new RequestListener<BidResponse>() {
                        @Override
                        public void onSuccess(BidResponse response) {
                            // Response handling moves to the main thread, and the timeout check
                            // and the state writes then happen there.
                            MainThreadRunner.runOnMainThread(() -> handleResponse(response));


                        }

                        private void handleResponse(BidResponse response){
                            // A response that arrives after the timeout is ignored, so it neither
                            // loads an ad nor reports a failure.
                            if (isTimeOut) {
                                return;
                            }
                            String token = response.token;
                            List<BidResponse.SeatBid> ads = response.seatBids;
                            // Only the first bid of the first seat is used. For example, a price
                            // of "1.5" parses to 1.5 and goes to applyBidResult. A missing or
                            // empty seat list, an empty bid list, an empty price, or an
                            // unparseable price such as "abc" falls through to postFailure with
                            // noBidReason.
                            if (ads != null && !ads.isEmpty()) {
                                List<BidResponse.SeatBid.Bid> list = ads.get(0).bids;
                                if (list != null && !list.isEmpty()) {
                                    BidResponse.SeatBid.Bid ad = list.get(0);
                                    String priceStr = ad.price;
                                    if (!TextUtils.isEmpty(priceStr)) {
                                        try {
                                            Double price = Double.parseDouble(priceStr);
                                            applyBidResult(token, price, ad.noticeUrl, ad.lossUrl);
                                            return;
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                            postFailure(response.noBidReason, StringHelper.getText(""));

                        }

                        @Override
                        public void onFail(String message) {

                            // Transport failures use code 504 and go through the same main-thread
                            // failure path as no-bid responses.
                            postFailure(String.valueOf(504), message);
                        }

                        private void postFailure(String code, String message){
                            MainThreadRunner.runOnMainThread(()->handleFailure(code,message));
                        }

                        private void handleFailure( String code, String message) {
                            if (isTimeOut) {
                                return;
                            }
                            // The next loader is started, the failure is counted and a loss notice
                            // is attempted. sendLossNotice sends nothing unless a loss URL was
                            // stored earlier.
                            loadNext();
                            loadFailStat(code + StringHelper.getText("") + message);
                            //发送竞价失败的通知
                            sendLossNotice();
                        }
                    });
        } else {
            // Without bidding, the subclass loads immediately.
            loadAd();
        }
    }

    /**
     * The price is published before the comparison with the remembered loader runs, and that
     * comparison may set biddingS2SFailed. This order lets a bid that arrives after a higher
     * loader was seen be rejected instead of loading.
     */
    private void applyBidResult(String bidToken, Double ecpmPrice, String winNoticeUrl, String lossNoticeUrl){
        this.bidToken = bidToken;
        this.ecpmPrice = ecpmPrice;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        setCurADSourceEcpmPrice(this.ecpmPrice);
        if (higherEcpmLoader != null) {
            compareGroupAdLoaderEcpm(higherEcpmLoader);
        }
        if (!biddingS2SFailed) {
            loadAd();
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // Base handling runs first; in bidding mode the loss URL is then notified.
        super.biddingECPMLoss(adLoader);
        if (super.property == 5) {
            //发送竞价失败的通知
            sendLossNotice();
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        // Sets biddingWon, which sendWinNotice requires before it sends.
        super.biddingECPMWin(adLoader);
        if (super.property == 5) {
            //竞价胜利标记
            biddingWon = true;
        }
    }


    /**
     * 比较ecpm
     *
     * @param adLoader 分组信息
     */
    @Override
    public void compareGroupAdLoaderEcpm(AdLoader adLoader) {
        // A loader is never compared with itself. The other loader is remembered even before a
        // price exists, so that applyBidResult can repeat this check later. For example, a bid of
        // 2.0 against another loader reporting 2.0 loses, because ties lose, while a bid of 2.1
        // lets this loader continue.
        if (this == adLoader) {
            return;
        }

        higherEcpmLoader = adLoader;
        if (super.property == 5 && this.ecpmPrice != null) {
            if (adLoader.getEcpmByProperty() >= this.ecpmPrice) {
                LogUtils.logd(AD_LOG_TAG, StringHelper.getText("") + getSource().getSourceType() + StringHelper.getText("") + this.positionId + StringHelper.getText("")
                        + adLoader.getEcpmByProperty() + StringHelper.getText("")
                        + adLoader.getSource().getSourceType() + StringHelper.getText("") + adLoader.getPositionId() + StringHelper.getText(""));
                // The loss is handled (including the loss notice), the next loader is started and
                // the failure is counted. Setting biddingS2SFailed afterwards stops applyBidResult
                // from calling loadAd.
                biddingECPMLoss(adLoader);
                loadNext();
                loadFailStat(StringHelper.getText(""));
                //停止请求广告
                biddingS2SFailed = true;
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Enables eCPM calculation by default; MbInterstitialAdLoader overrides this to false.
        return true;
    }

    /**
     * Subclass hook that starts the real ad request. It is called from loadAfterInit without
     * bidding, or from applyBidResult after a bid.
     */
    protected abstract void loadAd();

    /**
     * 发送竞价失败的通知
     */
    protected void sendLossNotice() {
        // Only in bidding mode with a stored URL. A string request goes to that URL; success and
        // error are only logged, and nothing is retried.
        if (lossNoticeUrl != null && this.property == 5) {
            LogUtils.logd(StringHelper.getText("") + sceneAdId, StringHelper.getText("") + lossNoticeUrl);
            com.obraren.sceneadsdk.base.net.StringNetRequest.builder(SceneAdSdk.getApplication())
                    .setUrl(lossNoticeUrl)
                    .setSuccessListener(response -> onLossNoticeSuccess(response))
                    .setErrorListener(error -> onLossNoticeError(error))
                    .build()
                    .request();
        }
    }

    private void onLossNoticeError(VolleyError error) {
        LogUtils.logd(StringHelper.getText("") + sceneAdId, StringHelper.getText(""));
    }

    private void onLossNoticeSuccess(String response) {
        LogUtils.logd(StringHelper.getText("") + sceneAdId, StringHelper.getText(""));
    }

    /**
     * 上报展示广告失败
     *
     * @param errorCode 异常code
     * @param errorMsg  异常信息
     */
    protected void reportShowFailed(int errorCode, String errorMsg) {
        // The code and message are joined, logged and counted as a show failure.
        String message = errorCode + StringHelper.getText("") + errorMsg;
        LogUtils.logi(AD_LOG_TAG, getClass().getSimpleName() + StringHelper.getText("") + message);
        showFailStat(message);


        String firstClassName = StringHelper.getText("");
        String secondClassName = StringHelper.getText("");

        // Two classes are looked up by name. If either one is missing, the error is logged and the
        // plain listener path below is used.
        Class firstClass = null;
        Class secondClass = null;
        try {
            firstClass = Class.forName(firstClassName);
            secondClass = Class.forName(secondClassName);
        } catch (ClassNotFoundException e) {
            LogUtils.loge(null, StringHelper.getText(""));
        }

        boolean classesFound = firstClass != null && secondClass != null;
        //是否已通过代理的源回调处理
        boolean handledByProxy = false;
        // When both classes load and the listener is a proxy, the failure goes to the wrapped
        // source listener, with ErrorInfo if that listener accepts it. The proxy itself is then
        // not told, and if the source listener is null, no one is told.
        if (classesFound && adListener instanceof IAdListenerProxy) {
            IAdListenerProxy adListenerProxy = (IAdListenerProxy) adListener;
            handledByProxy = true;
            IAdListener sourceListener = adListenerProxy.getSourceListener();
            if (sourceListener instanceof IAdListenerWithErrorInfo) {
                ((IAdListenerWithErrorInfo) sourceListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else if (sourceListener != null) {
                sourceListener.onAdShowFailed();
            }
        }

        // Otherwise the listener receives the plain show-failed callback.
        if (!handledByProxy && adListener != null) {
            adListener.onAdShowFailed();
        }

    }

    /**
     * 发送竞价胜利的通知
     */
    protected void sendWinNotice() {
        // Unlike the loss notice, this one also requires biddingWon. This class does not call
        // sendWinNotice itself, so a subclass decides when it is sent.
        if (winNoticeUrl != null && this.property == 5 && biddingWon) {
            LogUtils.logd(StringHelper.getText("") + sceneAdId, StringHelper.getText("") + winNoticeUrl);
            com.obraren.sceneadsdk.base.net.StringNetRequest.builder(SceneAdSdk.getApplication())
                    .setUrl(winNoticeUrl)
                    .setSuccessListener(response -> onWinNoticeSuccess(response))
                    .setErrorListener(error -> onWinNoticeError(error))
                    .build()
                    .request();
        }
    }

    private void onWinNoticeSuccess(String response) {
        LogUtils.logd(StringHelper.getText("") + sceneAdId, StringHelper.getText(""));
    }

    private void onWinNoticeError(VolleyError error) {
        LogUtils.logd(StringHelper.getText("") + sceneAdId, StringHelper.getText(""));
    }
}
