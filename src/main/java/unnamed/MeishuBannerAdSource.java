/*
 * Banner ad source built on BannerAdLoader. loadAfterInit creates the loader with a listener:
 * onAdReady stores the ad, wires click forwarding, records the eCPM and reports the load, and
 * onAdError moves on to the next source. onAdPlatformError records the code and message that
 * onAdError later reports. doShow only works after onAdReady has stored an ad, and destroy
 * releases the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 美数
 */
public class MeishuBannerAdSource extends AbstractAdSourceLoader {
    /**
     * 广告加载器
     */
    private BannerAdLoader bannerAdLoader;
    /**
     * Set only in onAdReady, and doShow reads it.
     */
    private IBannerAd bannerAd;

    public MeishuBannerAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
                                   IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, configItem, adListener, adWorkerParams, positionId);
    }

    @Override
    public void destroy() {
        super.destroy();

        // The loader is null when loadAfterInit was refused or never ran.
        if (bannerAdLoader != null) {
            bannerAdLoader.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Show needs a ready ad and a banner container in the params; the ad view is sized to the
        // container's measured width and height and then added to it.
        if (bannerAd != null && params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            bannerAd.setCloseButtonVisible(true);
            bannerAd.setWidthAndHeight(viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight());
            viewGroup.addView(bannerAd.getAdView());
        }else {
            // With no ad yet or no container, show failure is reported with code -1.
            reportShowFail(-1, "美数Banner展示失败");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public void loadAfterInit() {
        if (!isLoadAllowed()) {
            return;
        }

        BannerAdListener bannerAdListener = new BannerAdListener() {
            @Override
            public void onAdReady(IBannerAd iBannerAd) {
                bannerAd = iBannerAd;
                bannerAd.setInteractionListener(new InteractionListener(){
                    @Override
                    public void onAdClicked() {
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdClicked();
                    }
                });
                Double ecpm;
                // An empty eCPM string counts as 0. Any other string goes to Double.valueOf, which
                // throws NumberFormatException if the text is not numeric.
                String strEcpm = bannerAdLoader.eCPM();
                if (TextUtils.isEmpty(strEcpm)) {
                    ecpm = Double.valueOf("0.0");
                } else {
                    ecpm = Double.valueOf(bannerAdLoader.eCPM());
                }
                // Only positive values are stored, divided by 100; for example "1500" becomes
                // 15.0.
                if (ecpm > 0) {
                    setCurADSourceEcpmPrice(ecpm / 100);
                }

                if (adListener == null) {
                    return;
                }
                adListener.onAdLoaded();
            }

            // Left empty because readiness is handled entirely in onAdReady.
            @Override
            public void onAdLoaded(IBannerAd iBannerAd) {

            }

            @Override
            public void onAdClosed() {
                if (adListener == null) {
                    return;
                }
                adListener.onAdClosed();
            }

            @Override
            public void onAdError() {
                // The stat uses the errorCode and errorMessage fields. They hold the platform
                // error only if onAdPlatformError ran before this callback.
                loadNext();

                loadFailStat(errorCode, String.format("美数Banner广告回调错误, code = %d ，" +
                        " msg = %s", errorCode, errorMessage));
            }

            @Override
            public void onAdExposure() {
                if (adListener == null) {
                    return;
                }
                adListener.onAdShowed();
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Only recorded here; reporting happens in onAdError.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                // Render failures are reported as show failures with the SDK's own code and
                // message.
                reportShowFail(code, msg);
            }
        };

        bannerAdLoader = new BannerAdLoader(context, positionId, bannerAdListener);
        bannerAdLoader.loadAd();
    }
}
