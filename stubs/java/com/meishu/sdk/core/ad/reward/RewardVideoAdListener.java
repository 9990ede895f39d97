// Stand-in for the Meishu ad SDK (com.meishu.sdk): reward video events.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.MsAdListener;

public interface RewardVideoAdListener extends MsAdListener<RewardVideoAd> {
    void onReward();

    void onVideoCached();
}
