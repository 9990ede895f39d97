// Stand-in for the Umeng union ad SDK (com.umeng.union): one placeholder native ad; its title is "Ad", it has no pictures.
package com.umeng.union;

import android.content.Context;
import android.view.View;

import com.umeng.union.widget.UMNativeLayout;

import java.util.List;

public class UMNativeAD {

    public abstract static class ADEventListener {
        public abstract void onExposed();

        public abstract void onClicked(View view);

        public void onError(int code, String message) {
        }
    }

    private ADEventListener listener;
    private boolean destroyed;

    UMNativeAD() {
    }

    public void setAdEventListener(ADEventListener listener) {
        this.listener = listener;
    }

    /** Reports the exposure when the layout is on the window, and a click for each tap on the given views. */
    public void bindView(Context context, UMNativeLayout layout, List<View> clickViews) {
        if (destroyed) {
            if (listener != null) {
                listener.onError(-1, "ad destroyed");
            }
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClicked(v);
                }
            });
        }
        UMPlaceholder.whenShown(layout, () -> {
            if (listener != null) {
                listener.onExposed();
            }
        });
    }

    public String getTitle() {
        return "Ad";
    }

    public String getContent() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }
}
