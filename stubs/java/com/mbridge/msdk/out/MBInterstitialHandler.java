// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): an interstitial placeholder ad.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeConstans;

import java.util.Map;

public class MBInterstitialHandler {

    private final MBridgeIds ids;
    private final String unitId;
    private InterstitialListener listener;
    private boolean loaded;

    public MBInterstitialHandler(Context context, Map<String, Object> properties) {
        String placementId = (String) properties.get(MBridgeConstans.PLACEMENT_ID);
        Object unit = null;
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            if (!MBridgeConstans.PLACEMENT_ID.equals(entry.getKey())) {
                unit = entry.getValue();
            }
        }
        this.unitId = unit != null ? unit.toString() : null;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        MbPlaceholder.post(() -> {
            String error = MbPlaceholder.checkIds(null, unitId);
            loaded = error == null;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onInterstitialLoadSuccess(ids);
            } else {
                listener.onInterstitialLoadFail(ids, error);
            }
        });
    }

    public void show() {
        if (listener == null) {
            return;
        }
        if (!loaded) {
            listener.onInterstitialShowFail(ids, "not loaded");
            return;
        }
        loaded = false;
        boolean shown = MbPlaceholder.playVideo(new MbPlaceholder.VideoEvents() {
            @Override
            public void onShow() {
                listener.onInterstitialShowSuccess(ids);
            }

            @Override
            public void onClick() {
                listener.onInterstitialAdClick(ids);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                listener.onInterstitialClosed(ids);
            }
        });
        if (!shown) {
            listener.onInterstitialShowFail(ids, "no activity");
        }
    }
}
