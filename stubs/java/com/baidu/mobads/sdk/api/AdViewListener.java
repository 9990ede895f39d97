// Stand-in for the Baidu ad SDK (com.baidu.mobads): events of a view ad.
package com.baidu.mobads.sdk.api;

public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdFailed(String reason);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
