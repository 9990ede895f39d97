// Stand-in for the Meishu ad SDK (com.meishu.sdk): its one placeholder ad, drawn by the shared stand-in helper.
package com.meishu.sdk.core.loader;

import android.content.Context;
import android.view.View;

import standin.PlaceholderAd;

public final class MsPlaceholder {

    private static final int COLOR = 0xFF00897B;

    private MsPlaceholder() {
    }

    public static void post(Runnable task) {
        PlaceholderAd.post(task);
    }

    public static void whenShown(View view, Runnable task) {
        PlaceholderAd.whenShown(view, task);
    }

    public static View adView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        return PlaceholderAd.adView(context, COLOR, onShow, onClick, onClose);
    }

    /** @return false when the context is no page */
    public static boolean cover(Context context, View adView) {
        return PlaceholderAd.cover(context, adView);
    }
}
