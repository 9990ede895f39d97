// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): its one placeholder ad, drawn by the shared stand-in helper.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.MBridgeSDK;

import standin.PlaceholderAd;

public final class MbPlaceholder {

    /** What a placeholder video reports. */
    public interface VideoEvents {
        void onShow();

        void onClick();

        void onComplete();

        void onClose();
    }

    private static final int COLOR = 0xFF3949AB;

    private MbPlaceholder() {
    }

    public static void post(Runnable task) {
        PlaceholderAd.post(task);
    }

    public static void whenShown(View view, Runnable task) {
        PlaceholderAd.whenShown(view, task);
    }

    /** Why a request with these ids cannot be served, or null when it can. */
    public static String checkIds(String placementId, String unitId) {
        return TextUtils.isEmpty(unitId) ? "unit id is empty" : null;
    }

    public static View adView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        return PlaceholderAd.adView(context, COLOR, onShow, onClick, onClose);
    }

    /**
     * Covers the page given by {@link MBridgeSDK#updateDialogWeakActivity} with an ad whose "video" ends at once.
     *
     * @return false when there is no page to show it on
     */
    public static boolean playVideo(VideoEvents events) {
        Activity activity = MBridgeSDKFactory.getMBridgeSDK().getDialogActivity();
        return PlaceholderAd.cover(activity, adView(activity, () -> {
            events.onShow();
            post(events::onComplete);
        }, events::onClick, events::onClose));
    }
}
