// Stand-in for the Meishu ad SDK (com.meishu.sdk): loads one placeholder reward video.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;

import com.meishu.sdk.core.loader.MsLoader;

public class RewardVideoLoader extends MsLoader<RewardVideoAd> {

    public RewardVideoLoader(Context context, String posId, RewardVideoAdListener listener) {
        super(context, posId, listener);
    }

    @Override
    protected RewardVideoAd createAd() {
        return new RewardVideoAd(context, (RewardVideoAdListener) listener);
    }
}
