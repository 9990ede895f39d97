/*
 * Loads and shows a splash ad through the ad SDK, building on ToutiaoBaseAdLoader, with optional
 * support for the click-eye shrink effect controlled by useIcon. loadAd builds an AdSlot and
 * requests the splash ad with a 5000 timeout. On success it keeps the ad in splashAd, reports
 * onAdLoaded and maps the SDK's interaction events to the IAdListener; errors and timeouts hand
 * over to loadNext. doShow later adds the stored splash view to the banner container, so a load
 * must have succeeded first. When useIcon is set and the context is an Activity,
 * SplashClickEyeListener and the shared SplashClickEyeAnimator singleton shrink the splash into a
 * small floating view and remove it afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class SplashAdLoader extends ToutiaoBaseAdLoader {

    private TTSplashAd splashAd;

    public SplashAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String realSource) {
        super(context, source, positionConfig, adListener, params, realSource);
        // useIcon is read once from the position config and decides both the AdSlot shape in
        // loadAd and whether click-eye is attached after a load.
        useIcon = positionConfig.isUseIcon();
    }

    private boolean useIcon;

    /**
     * 点睛管理器
     */
    private SplashClickEyeAnimator clickEyeManager;

    /**
     * 点睛监听器
     */
    private SplashClickEyeListener clickEyeListener;

    @Override
    protected void loadAd() {
        AdSlot adSlot;
        if (!useIcon) {
            adSlot = createAdSlot();
        } else {
            // 1080x1920 is the accepted image size kept when no banner container is set.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // A container that is not yet laid out reports 0 width or height, so the app
                // screen size is used instead; e.g. a 0x0 container on a 1080x2340 screen requests
                // 1080x2340.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    int appScreenWidth = ScreenUtils.getAppScreenWidth();
                    int appScreenHeight = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                }
            }

            // The bid is attached only when it is non-empty.
            if (!TextUtils.isEmpty(bid)) {
                builder.withBid(bid);
            }

            adSlot = builder.build();
        }

        // 5000 is passed as the SDK load timeout; when it expires, onTimeout handles the failure
        // the same way as onError.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Hands over to the next loader, then records a failure stat built from the SDK
                // error code and message.
                loadNext();
                loadFailStat(code + StringHelper.getText("") + message);
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                splashAd = ad;

                // The ad's extra media info is passed to the base class before listeners hear that
                // the ad loaded.
                fillExtraParams(splashAd.getMediaExtraInfo());
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, StringHelper.getText(""));
                    // Click-eye is wired before onAdLoaded fires, so it is already in place when a
                    // caller shows the ad.
                    attachClickEye(splashAd, splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                splashAd.setDownloadListener(new AdDownloadListener(SplashAdLoader.this));

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        // A click removes any floating click-eye view still on screen and clears
                        // the reference, so the small view does not outlive the click.
                        if (clickEyeListener != null && clickEyeListener.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                            clickEyeListener.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both log click-eye support first; a skip maps to
                        // onAdClosed, while natural expiry maps to onVideoFinish.
                        showUnsupportedToast();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        showUnsupportedToast();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });
            }

            @Override
            public void onTimeout() {
                loadNext();
                loadFailStat(StringHelper.getText(""));
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
            }
        }, 5000);
    }

    @Override
    protected void doShow(Activity activity) {
        TTSplashAd ad = splashAd;
        // The splash view is added only when it has no parent, so repeated calls do not add it
        // twice; without a banner container it is never attached.
        if (ad != null && ad.getSplashView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(splashAd.getSplashView());
            }
        }
    }

    /**
     * 通过反射读取广告主信息
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object, named by a StringHelper string, then invokes
        // a no-argument method on that field's value and casts the result to JSONObject. A missing
        // field or method throws to the caller through the declared Throwable.
        Field field = splashAd.getClass().getDeclaredField(StringHelper.getText(""));
        field.setAccessible(true);
        Object inner = field.get(splashAd);
        return (JSONObject) inner.getClass().getDeclaredMethod(StringHelper.getText("")).invoke(inner);
    }

    @Override
    protected String getProviderKey() {
        // The bidding token is requested with a fresh AdSlot from createAdSlot, whatever useIcon
        // is set to.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
    }

    @Override
    protected Object getAdInstance() {
        return splashAd;
    }

    /**
     * 显示不支持点缩小的提示
     */
    private void showUnsupportedToast() {
        // Only applies in icon mode. The support flag is always logged as a warning, but the toast
        // appears only when SceneAdSdk is in debug mode and click-eye is unsupported.
        if (useIcon) {
            boolean splashClickEyeSupport = TTSplashUtil.isSupportSplashClickEye();
            String printInfo = StringHelper.getText("") + splashClickEyeSupport;

            LogUtils.logw(null, printInfo);
            //在调试环境中直接使用toast提示
            if (SceneAdSdk.isDebug() && !splashClickEyeSupport) {
                Toast.makeText(context, printInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 关联点睛支持（如果支持）
     */
    private void attachClickEye(TTSplashAd ad, View splashView) {
        if (ad == null || splashView == null) {
            return;
        }

        // Click-eye needs an Activity for its window decor view and content container; any other
        // context only logs an error, and the splash runs without click-eye.
        if (context instanceof Activity) {
            Activity activity = (Activity) this.context;
            //设置点睛
            clickEyeListener = new SplashClickEyeListener(activity, ad, params.getBannerContainer(), params.isShouldShowTTSplashAnim());
            ad.setSplashClickEyeListener(clickEyeListener);

            // The animator is a shared singleton that SplashClickEyeListener also reaches through
            // getInstance, so both act on the same interactive state.
            clickEyeManager = SplashClickEyeAnimator.getInstance();
            clickEyeManager.bindSplashAd(ad, splashView, activity.getWindow().getDecorView());
        } else {
            LogUtils.loge(AD_LOG_TAG, StringHelper.getText(""));
        }
    }

    /**
     * 点缩小控制的类
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {

        /**
         * The soft reference lets the Activity be reclaimed; showClickEye does nothing once it has
         * been cleared.
         */
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View splashView;

        //点睛原生视图
        private View clickEyeView;

        private boolean showAnim;

        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View expressView, boolean showAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            // splashView holds the expressView argument, which attachClickEye passes as the banner
            // container rather than the SDK splash view.
            this.splashView = expressView;
            this.showAnim = showAnim;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // Stores the SDK's support flag on the animator so onSplashClickEyeAnimationFinish can
            // read it, and returns false to the SDK.
            SplashClickEyeAnimator.getInstance().setInteractive(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            if (showAnim) {
                showClickEye();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            final SplashClickEyeAnimator clickEyeManager = SplashClickEyeAnimator.getInstance();

            boolean isInteractive = clickEyeManager.isInteractive();
            // The floating view is removed only when the animation was shown and interaction is
            // supported; the animator is reset in every case.
            if (showAnim && isInteractive) {
                LogUtils.logi(null, StringHelper.getText(""));
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            clickEyeManager.reset();
        }

        private void showClickEye() {
            if (activityRef.get() == null || splashAd == null || splashView == null) {
                return;
            }

            final SplashClickEyeAnimator clickEyeManager = SplashClickEyeAnimator.getInstance();
            // The activity's content view serves as both the target and the root container for the
            // animation.
            ViewGroup targetContainer = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
            ViewGroup rootContainer = targetContainer;
            // The returned view is kept so that a click or the finish callback can remove it;
            // onEnd tells the SDK that the click-eye animation has finished.
            clickEyeView = clickEyeManager.animateClickEye(splashView, targetContainer, rootContainer,
                    new SplashClickEyeAnimator.AnimationCallback() {
                        @Override
                        public void onStart(int desDirection) {
                        }

                        @Override
                        public void onEnd() {
                            if (splashAd != null) {
                                splashAd.splashClickEyeAnimationFinish();
                            }
                        }
                    });

        }
    }
}
