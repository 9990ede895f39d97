// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): loads one placeholder native ad.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MBNativeHandler {

    private static final String UNIT_ID = "unit_id";

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;
    private boolean released;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put(com.mbridge.msdk.MBridgeConstans.PLACEMENT_ID, placementId);
        map.put(UNIT_ID, unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MbPlaceholder.post(this::deliver);
    }

    void deliver() {
        if (released || listener == null) {
            return;
        }
        Object unitId = properties.get(UNIT_ID);
        String error = MbPlaceholder.checkIds(null, unitId != null ? unitId.toString() : null);
        if (error != null) {
            listener.onAdLoadError(error);
        } else {
            listener.onAdLoaded(Collections.singletonList(new Campaign()), 0);
        }
    }

    /** Reports the impression when the view is on the window, and a click for each tap on it. */
    public void registerView(View view, Campaign campaign) {
        view.setOnClickListener(v -> {
            if (!released && listener != null) {
                listener.onAdClick(campaign);
            }
        });
        MbPlaceholder.whenShown(view, () -> {
            if (!released && listener != null) {
                listener.onLoggingImpression(0);
            }
        });
    }

    public void release() {
        released = true;
    }
}
