// Stand-in for the Meishu ad SDK (com.meishu.sdk): the events every ad kind reports.
package com.meishu.sdk.core.loader;

public interface MsAdListener<T> {
    void onAdLoaded(T ad);

    void onAdReady(T ad);

    void onAdExposure();

    void onAdClosed();

    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String msg, int code);
}
