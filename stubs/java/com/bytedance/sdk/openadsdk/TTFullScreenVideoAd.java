// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: a full-screen video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * The placeholder full-screen video: a dialog whose "video" completes after {@link #VIDEO_MILLIS};
 * closing it earlier skips the video.
 */
public class TTFullScreenVideoAd extends StandInVideoAd<TTFullScreenVideoAd.FullScreenVideoAdInteractionListener> {

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showVideo(activity);
    }

    public interface FullScreenVideoAdInteractionListener extends StandInVideoAd.VideoListener {
    }
}
