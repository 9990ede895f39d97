// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): draws its one placeholder ad.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.MBridgeSDK;

public final class MbPlaceholder {

    /** What a placeholder video reports. */
    public interface VideoEvents {
        void onShow();

        void onClick();

        void onComplete();

        void onClose();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MbPlaceholder() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Runs the task once the view is on the window (soon when it already is). */
    public static void whenShown(View view, Runnable task) {
        if (view.isAttachedToWindow()) {
            post(task);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                task.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Why a request with these ids cannot be served, or null when it can. */
    public static String checkIds(String placementId, String unitId) {
        return TextUtils.isEmpty(unitId) ? "unit id is empty" : null;
    }

    /**
     * A solid block with the word "Ad"; a tap on it is a click, its "×" closes it (when onClose is given).
     * onShow runs once, when the block first reaches the window.
     */
    public static View adView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout root = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFF3949AB);
        ad.setMinHeight(150);
        ad.setOnClickListener(v -> onClick.run());
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextSize(24);
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 0, 24, 0);
            close.setOnClickListener(v -> {
                if (root.getParent() != null) {
                    ((ViewGroup) root.getParent()).removeView(root);
                }
                onClose.run();
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return root;
    }

    /**
     * Covers the page given by {@link MBridgeSDK#updateDialogWeakActivity} with an ad whose "video" ends at once.
     *
     * @return false when there is no page to show it on
     */
    public static boolean playVideo(VideoEvents events) {
        Activity activity = MBridgeSDKFactory.getMBridgeSDK().getDialogActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView(activity, () -> {
            events.onShow();
            post(events::onComplete);
        }, events::onClick, events::onClose), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }
}
