// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): its one placeholder ad, drawn by the shared stand-in helper.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.PlaceholderAd;

final class KsPlaceholder {

    private static final int COLOR = 0xFFFF5722;

    private KsPlaceholder() {
    }

    static void post(Runnable task) {
        PlaceholderAd.post(task);
    }

    static View adView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        return PlaceholderAd.adView(context, COLOR, onShow, onClick, onClose);
    }

    static void cover(Activity activity, View adView) {
        PlaceholderAd.cover(activity, adView);
    }
}
