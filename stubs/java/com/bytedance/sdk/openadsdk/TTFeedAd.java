// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: a native (feed) ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;

/**
 * The placeholder native ad: its content is the word "Ad"; the app renders it and registers
 * its views, after which it is shown when the container is attached and clicked on the click view.
 */
public class TTFeedAd {

    private AdInteractionListener listener;

    TTFeedAd() {
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "Open";
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        this.listener = listener;
        clickView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onAdClicked(v, this);
            }
        });
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    if (TTFeedAd.this.listener != null) {
                        TTFeedAd.this.listener.onAdShow(TTFeedAd.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public void destroy() {
        listener = null;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);

        void onAdShow(TTFeedAd ad);
    }
}
