/*
 * Loads an interstitial ad through KsAdSDK and bridges it to the base ad-source lifecycle.
 * loadAfterInit requests the ad; on success it keeps the ad, forwards its click, close, show and
 * skip events to adListener, records its eCPM and reports the load. On an error or an empty result
 * it moves on with loadNext and records the failure. doShow later passes the stored price back as
 * a bid and displays the ad, so it does nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends AbstractAdSource
{
private KsInterstitialAd ksInterstitialAd;
public KsInterstitialAdapter(Context context, AdSource adSource,
                             PositionConfigBean.PositionConfigItem config, IAdListener listener,
                             AdWorkerParams workerParams, String name)
{
super(context, adSource, config, listener, workerParams, name);
}
@Override protected void doShow(Activity activity)
{
if (ksInterstitialAd != null && activity != null)
{
Double ecpmPrice = curADSourceEcpmPrice;
// The stored price is the SDK eCPM divided by 100, so multiplying by 100 restores it: 12.5 is sent
// as a bid of 1250. A null or non-positive price sends no bid.
if (ecpmPrice != null && ecpmPrice > 0.0)
{
ksInterstitialAd.setBidEcpm((int) (curADSourceEcpmPrice * 100.0));
}
KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
ksInterstitialAd.showInterstitialAd(activity, videoPlayConfig);
}
}
@Override protected AdSourceType getAdSourceType() { return AdSourceType.INTERACTION; }
@Override public boolean isSupportCalculateECPM() { return true; }
/**
 * Needs a loaded ad: reads a private field of the SDK ad object by reflection to reach its
 * AdTemplate, and returns the first AdInfo, or null when the template is missing or lists none.
 */
@Override protected Object getAdvertisersInformation() throws Throwable
{
Field field = ksInterstitialAd.getClass().getDeclaredField(StringHelper.getText(""));
field.setAccessible(true);
AdTemplate adTemplate = (AdTemplate) field.get(ksInterstitialAd);
AdInfo adInfo = null;
if (adTemplate != null && adTemplate.adInfoList.size() > 0)
{
adInfo = adTemplate.adInfoList.get(0);
}
return adInfo;
}
@Override protected void loadAfterInit()
{
KsAdSDK.getLoadManager().loadInterstitialAd(buildKsScene(),
new KsLoadManager.InterstitialAdListener()
{
@Override public void onError(int reason, String msg)
{
LogUtils.loge(AD_LOG_TAG,
StringHelper.getText("") + reason + StringHelper.getText("") + msg);
// Moves to the next source first, then records the failure with the SDK code and message.
loadNext();
loadFailStat(reason + StringHelper.getText("") + msg);
}
@Override public void onRequestResult(int resultCode)
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + resultCode);
}
@Override public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list)
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText("") + list);
if (list == null || list.size() == 0)
{
loadNext();
loadFailStat(StringHelper.getText(""));
return;
}
// Only the first ad of the list is kept; any others in it are ignored.
ksInterstitialAd = list.get(0);
ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener()
{
@Override public void onAdClicked()
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
if (adListener != null)
{
adListener.onAdClicked();
}
}
@Override public void onAdClosed()
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
if (adListener != null)
{
adListener.onAdClosed();
}
}
@Override public void onAdShow()
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
if (adListener != null)
{
adListener.onAdShowed();
}
}
// Page dismiss, video end, video error and video start are only logged, not forwarded to
// adListener.
@Override public void onPageDismiss()
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
}
@Override public void onSkippedAd()
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
if (adListener != null)
{
adListener.onSkippedVideo();
}
}
@Override public void onVideoPlayEnd()
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
}
@Override public void onVideoPlayError(int code, int extra)
{
LogUtils.logi(AD_LOG_TAG,
StringHelper.getText("") + code + StringHelper.getText("") + extra);
}
@Override public void onVideoPlayStart()
{
LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
}
});
// Set before onAdLoaded is called, so the price is in place when the listener runs; an eCPM of
// 1250 becomes 12.5.
if (ksInterstitialAd.getECPM() > 0)
{
setCurADSourceEcpmPrice((double) ksInterstitialAd.getECPM() / 100);
}
if (adListener != null)
{
adListener.onAdLoaded();
}
}
});
}
}
