// Stand-in for the Meishu ad SDK (com.meishu.sdk): loads one placeholder interstitial.
package com.meishu.sdk.core.ad.interstitial;

import android.content.Context;

import com.meishu.sdk.core.loader.MsLoader;

public class InterstitialAdLoader extends MsLoader<InterstitialAd> {

    public InterstitialAdLoader(Context context, String posId, InterstitialAdListener listener) {
        super(context, posId, listener);
    }

    @Override
    protected InterstitialAd createAd() {
        return new InterstitialAd((InterstitialAdListener) listener);
    }
}
