// Stand-in for the Meishu ad SDK (com.meishu.sdk): answers a load with one placeholder ad.
package com.meishu.sdk.core.loader;

import android.content.Context;
import android.text.TextUtils;

public abstract class MsLoader<T> {

    /** Error code when the request names no ad position. */
    public static final int ERROR_NO_POSITION = 100001;

    protected final Context context;
    protected final MsAdListener<T> listener;
    private final String posId;
    private boolean destroyed;

    protected MsLoader(Context context, String posId, MsAdListener<T> listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    protected abstract T createAd();

    public void loadAd() {
        MsPlaceholder.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError(ERROR_NO_POSITION, "no ad position"));
                listener.onAdError();
                return;
            }
            T ad = createAd();
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }

    /** The price in cents; the placeholder has none. */
    public String eCPM() {
        return "";
    }

    public void destroy() {
        destroyed = true;
    }
}
