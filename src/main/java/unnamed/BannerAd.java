/*
 * Loads and shows one banner through the MBridge SDK as a bidding ad loader. loadAd sizes and
 * configures an MBBannerView, then loads it directly or from a bid token, and its listener passes
 * load, show, click and close events to adListener. doShow later attaches the loaded view to the
 * banner container from params, while destroy, onResume and onPause pass through to the view. The
 * loaded and loadFailed flags stop a failure after success, or a repeated failure, from calling
 * loadNext again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

import com.obraren.app.StringHelper;

public class BannerAd extends BaseBiddingAdLoader {

    private MBBannerView bannerView;

    /**
     * 广告View是否加载完成
     */
    private boolean loaded;
    /**
     * 广告View是否加载失败
     */
    private boolean loadFailed;

    public BannerAd(Context context, AdSource adInfo, PositionConfigBean.PositionConfigItem configItem,
                    IAdListener adListener, AdWorkerParams workerParams, String sspAppId) {
        super(context, adInfo, configItem, adListener, workerParams, sspAppId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    protected void loadAd() {
        //获取容器宽度
        int width = 320;
        // Width in dp defaults to 320 and is replaced only when a container exists and has already
        // been measured. For example, a 1080 px container with 24 px padding on each side gives
        // 1032 px, which px2dip converts to dp.
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            //容器宽度
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                width = PxUtils.px2dip(containerWidth);
            }
        }

        bannerView = new MBBannerView(context);
        // The layout height set below uses the same dip2px(45f) value, so the view and the
        // requested banner size agree in height.
        BannerSize size = new BannerSize(5, width, PxUtils.dip2px(45f));
        bannerView.init(size, portionId, portionId2);

        // Setup layout params
        ViewGroup.LayoutParams bannerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                PxUtils.dip2px(45f));
        bannerView.setLayoutParams(bannerParams);

        // Set refresh time
        bannerView.setRefreshTime(15);

        // Set close button
        bannerView.setAllowShowCloseBtn(true);

        bannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                // Marks success so that any later onLoadFailed is ignored, and clears the click
                // and show-event flags inherited from the base loader for this load.
                loaded = true;

                mIsClick = false;
                mIsNotifyShowEvent = false;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + s);
                // Only the first failure that comes before any success moves on to the next source
                // and records the failure stats. loadFailed then keeps repeated callbacks from
                // doing this twice.
                if (!loaded && !loadFailed) {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + s);
                    loadNext();
                    loadFailStat(s);
                    loadFailed = true;
                }
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // The win notice is sent on impression, after the show callback.
                sendWinNotice();
            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {

            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onCloseBanner(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });

        // Load ad
        if (TextUtils.isEmpty(bidToken)) {
            // TextUtils.isEmpty treats both null and an empty token as having no bid, so the view
            // loads on its own. Otherwise it loads the ad won in bidding using that token.
            bannerView.load();
        } else {
            bannerView.loadFromBid(bidToken);
        }
    }

    @Override
    public boolean isSupportPreLoad() {
        // Preloading and caching are both offered only when the base loader holds a current
        // activity.
        return currentActivity != null;
    }

    @Override
    public boolean isSupportCache() {
        return currentActivity != null;
    }

    @Override
    protected void doShow(Activity activity) {
        // Adds the view at most once: a view that already has a parent is skipped, as is a missing
        // container. The SDK receives a weak reference to the activity before the view is
        // attached.
        if (bannerView != null && bannerView.getParent() == null && params != null && params.getBannerContainer() != null) {
            MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
            params.getBannerContainer().addView(bannerView);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerView != null) {
            // Detaches the view from its parent before release, so the container no longer holds
            // the released view.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.onPause();
        }
    }
}
