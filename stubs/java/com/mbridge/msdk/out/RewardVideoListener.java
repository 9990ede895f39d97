// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): reward video events.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onAdShow(MBridgeIds ids);

    void onShowFail(MBridgeIds ids, String msg);

    void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);

    void onVideoComplete(MBridgeIds ids);

    void onEndcardShow(MBridgeIds ids);

    void onLoadSuccess(MBridgeIds ids);

    void onVideoLoadSuccess(MBridgeIds ids);

    void onVideoLoadFail(MBridgeIds ids, String msg);

    void onVideoAdClicked(MBridgeIds ids);
}
