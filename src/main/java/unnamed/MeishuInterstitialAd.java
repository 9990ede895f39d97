/*
 * Loads and shows one interstitial ad through the InterstitialAdLoader SDK and relays its
 * callbacks to the inherited adListener. loadAfterInit builds the loader and starts loading. The
 * SDK's onAdReady stores the ready ad, sets the price and reports the load, and doShow later shows
 * that stored ad. On a load error the next source is tried through loadNext before the failure is
 * logged. The static accessors only read the instance's fields or call its inherited methods, so
 * the anonymous callbacks reach them through MeishuInterstitialAd.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class MeishuInterstitialAd extends AbstractAdSourceLoader {

    /**
     * Created on each call to loadAfterInit that gets past isLoadAllowed. It stays null otherwise,
     * which is why destroy checks it.
     */
    private InterstitialAdLoader adLoader;
    /**
     * Stays null until the SDK calls onAdReady, so a show before that reports a failure instead of
     * showing.
     */
    private InterstitialAd interstitialAd;

    public MeishuInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, appId);
    }

    @Override
    public void destroy() {
        // The parent is destroyed first, then the SDK loader, when one was created.
        super.destroy();
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // The show runs 500 ms later through MainThreadRunner rather than at once.
        MainThreadRunner.runDelayed(() -> showInterstitial(activity), 500);
    }

    private void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        } else {
            // The code -1 marks the case where no ready ad was ever stored.
            reportShowFail(-1, "插屏展示失败");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAfterInit() {
        // Returns without creating a loader, so no callback below fires for this call.
        if (!isLoadAllowed()) {
            return;
        }
        InterstitialAdListener adListener = new InterstitialAdListener() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                /*加载回调*/
            }

            @Override
            public void onAdReady(final InterstitialAd interstitialAd) {
                /*准备就绪回调*/
                setInterstitialAd(MeishuInterstitialAd.this, interstitialAd);
                // The click listener is attached only to the ad handed to onAdReady, so clicks are
                // relayed only for ads that became ready.
                getInterstitialAd(MeishuInterstitialAd.this).setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        /*点击广告回调*/
                        if (getAdListenerForClickCheck(MeishuInterstitialAd.this) != null) {
                            getAdListenerForClick(MeishuInterstitialAd.this).onAdClicked();
                        }
                    }

                });
                // An empty eCPM string becomes "0.0", so no price is set. For example "250" parses
                // to 250.0 and is stored as 250.0 / 100 = 2.5.
                Double eCPM = Double.valueOf(TextUtils.isEmpty(getAdLoader(MeishuInterstitialAd.this).eCPM()) ? "0.0" : getAdLoader(MeishuInterstitialAd.this).eCPM());
                // Only a positive eCPM is applied, which leaves the current price as it was when
                // the value is zero or negative.
                if(eCPM> 0)
                    applyEcpmPrice(MeishuInterstitialAd.this, eCPM/100);
                // The load is reported to the listener after the ad and price are stored, so a
                // listener that shows at once finds interstitialAd set.
                if (getAdListenerForLoadCheck(MeishuInterstitialAd.this) != null) {
                    getAdListenerForLoad(MeishuInterstitialAd.this).onAdLoaded();
                }
            }

            @Override
            public void onAdClosed() {
                /*广告关闭回调*/
                if (getAdListenerForCloseCheck(MeishuInterstitialAd.this) != null) {
                    getAdListenerForClose(MeishuInterstitialAd.this).onAdClosed();
                }
            }

            @Override
            public void onAdExposure() {
                /*广告曝光回调*/
                if (getAdListenerForExposureCheck(MeishuInterstitialAd.this) != null) {
                    getAdListenerForExposure(MeishuInterstitialAd.this).onAdShowed();
                }
            }

            @Override
            public void onAdError() {
                /*广告加载失败回调*/
                invokeLoadNext(MeishuInterstitialAd.this);
                // errorCode and errorMessage come from inherited fields that onAdPlatformError
                // fills. If that callback has not run, they keep whatever values they held before.
                reportLoadFail(MeishuInterstitialAd.this, errorCode, String.format("美数插屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));

            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Only stores the error details and reports nothing, leaving onAdError to use them
                // in its failure message.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                // The callback gives the message first and the code second. The two are swapped
                // here for reportShowFail.
                reportShowFail(i, s);
            }
        };

        // The loader is built with the inherited context and positionId, and each call replaces
        // any earlier loader.
        adLoader = new InterstitialAdLoader(context, positionId, adListener);
        adLoader.loadAd();
    }

    public static InterstitialAdLoader getAdLoader(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adLoader;
    }

    /**
     * Returns the ad it was given so the call can be used as a value.
     */
    public static InterstitialAd setInterstitialAd(MeishuInterstitialAd meishuInterstitialAd, InterstitialAd interstitialAd) {
        meishuInterstitialAd.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    //-------------直接引用自父类的变量------------------------------------------
    public static IAdListener getAdListenerForClick(MeishuInterstitialAd meishuInterstitialAd) {
        // Each getAdListenerFor method, including the Check variants, returns the same inherited
        // adListener field. The null check and the call therefore read that one field twice.
        return meishuInterstitialAd.adListener;
    }

    public static IAdListener getAdListenerForExposure(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adListener;
    }

    public static IAdListener getAdListenerForClose(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adListener;
    }

    public static IAdListener getAdListenerForLoad(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adListener;
    }

    //-------------/直接引用自父类的变量------------------------------------------

    //-------------直接引用自父类的方法------------------------------------------
    public static void reportLoadFail(MeishuInterstitialAd meishuInterstitialAd, int code, String s) {
        meishuInterstitialAd.loadFailStat(code, s);
    }

    public static void applyEcpmPrice(MeishuInterstitialAd meishuInterstitialAd, Double a) {
        // The price passed here has already been divided by 100 in onAdReady.
        meishuInterstitialAd.setCurADSourceEcpmPrice(a);
    }

    public static void invokeLoadNext(MeishuInterstitialAd meishuInterstitialAd) {
        meishuInterstitialAd.loadNext();
    }
    //-------------/直接引用自父类的方法------------------------------------------

    public static IAdListener getAdListenerForClickCheck(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adListener;
    }

    public static InterstitialAd getInterstitialAd(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.interstitialAd;
    }
    public static IAdListener getAdListenerForExposureCheck(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adListener;
    }

    public static IAdListener getAdListenerForCloseCheck(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adListener;
    }

    public static IAdListener getAdListenerForLoadCheck(MeishuInterstitialAd meishuInterstitialAd) {
        return meishuInterstitialAd.adListener;
    }
    
}
