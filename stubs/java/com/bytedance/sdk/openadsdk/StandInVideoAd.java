// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: what its full-screen and reward video ads share.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * The placeholder video: a dialog whose "video" completes after {@link #VIDEO_MILLIS};
 * closing it earlier skips the video.
 */
abstract class StandInVideoAd<L extends StandInVideoAd.VideoListener> {

    public static final long VIDEO_MILLIS = 15000L;

    L listener;

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    void showVideo(Activity activity) {
        new StandInAdDialog().show(activity, VIDEO_MILLIS, new StandInAdDialog.Callback() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    onVideoCompleted(listener);
                }
            }

            @Override
            public void onClose(boolean videoCompleted) {
                if (listener != null) {
                    if (!videoCompleted) {
                        listener.onSkippedVideo();
                    }
                    listener.onAdClose();
                }
            }
        });
    }

    /** The "video" reached its end. */
    void onVideoCompleted(L listener) {
        listener.onVideoComplete();
    }

    /** The events that the full-screen and reward video listeners share. */
    public interface VideoListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
