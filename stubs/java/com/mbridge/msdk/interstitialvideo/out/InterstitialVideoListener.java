// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): interstitial video events.
package com.mbridge.msdk.interstitialvideo.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MbVideoHandler;
import com.mbridge.msdk.out.RewardInfo;

public interface InterstitialVideoListener extends MbVideoHandler.VideoListener {
    void onAdCloseWithIVReward(MBridgeIds ids, RewardInfo rewardInfo);
}
