// Stand-in for the Meishu ad SDK (com.meishu.sdk): interstitial events.
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.MsAdListener;

public interface InterstitialAdListener extends MsAdListener<InterstitialAd> {
}
