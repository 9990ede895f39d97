// Stand-in for the Baidu ad SDK (com.baidu.mobads): a view ad (banner, feed, native) that loads one placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final String placeId;
    private AdViewListener listener;
    private boolean destroyed;

    public AdView(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        BdPlaceholder.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placeId)) {
                listener.onAdFailed("no ad place id");
                return;
            }
            removeAllViews();
            addView(BdPlaceholder.adView(getContext(), listener::onAdShow, listener::onAdClick, listener::onAdClose),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdReady(this);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
