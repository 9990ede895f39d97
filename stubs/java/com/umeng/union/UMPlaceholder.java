// Stand-in for the Umeng union ad SDK (com.umeng.union): its one placeholder ad, drawn by the shared stand-in helper.
package com.umeng.union;

import android.app.Activity;
import android.view.View;

import standin.PlaceholderAd;

final class UMPlaceholder {

    private static final int COLOR = 0xFF8E24AA;

    private UMPlaceholder() {
    }

    static void post(Runnable task) {
        PlaceholderAd.post(task);
    }

    static void whenShown(View view, Runnable task) {
        PlaceholderAd.whenShown(view, task);
    }

    /**
     * Covers the page with the placeholder ad; a tap on it is a click, its "×" closes it.
     *
     * @return false when there is no page to show on
     */
    static boolean cover(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        return activity != null && PlaceholderAd.cover(activity, PlaceholderAd.adView(activity, COLOR, onShow, onClick, onClose));
    }
}
