// Stand-in for the Baidu ad SDK (com.baidu.mobads): its one placeholder ad, drawn by the shared stand-in helper.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.PlaceholderAd;

final class BdPlaceholder {

    private static final int COLOR = 0xFF1E88E5;

    private BdPlaceholder() {
    }

    static void post(Runnable task) {
        PlaceholderAd.post(task);
    }

    static View adView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        return PlaceholderAd.adView(context, COLOR, onShow, onClick, onClose);
    }

    /** @return false when there is no page to show on */
    static boolean cover(Activity activity, View adView) {
        return PlaceholderAd.cover(activity, adView);
    }
}
