// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Bidding token for server-side bidding: names the code id and the ad type it is asked for.
     */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return adSlot.getCodeId() + ":" + adType;
    }
}
