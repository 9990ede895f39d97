// Stand-in for the Baidu ad SDK (com.baidu.mobads): events of a full-screen ad.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdFailed(int code, String reason);

    void onADExposed();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();
}
