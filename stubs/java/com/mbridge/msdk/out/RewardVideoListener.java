// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): reward video events.
package com.mbridge.msdk.out;

public interface RewardVideoListener extends MbVideoHandler.VideoListener {
}
