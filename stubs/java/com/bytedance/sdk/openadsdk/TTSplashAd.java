// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: a splash ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.Map;

/**
 * The placeholder splash: shown when its view is attached, "Skip" skips it, and its time is
 * over {@link #SHOW_MILLIS} after it was shown.
 */
public class TTSplashAd {

    public static final long SHOW_MILLIS = 5000L;
    private static final int INTERACTION_TYPE = 2;

    private final StandInAdView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new StandInAdView(context, "Skip");
        view.setOnShown(() -> {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
            handler.postDelayed(() -> {
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }, SHOW_MILLIS);
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
        view.getButton().setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onAdSkip();
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The placeholder has no click-eye form: the listener is told so.
     */
    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        listener.isSupportSplashClickEye(false);
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void splashClickEyeAnimationFinish() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
