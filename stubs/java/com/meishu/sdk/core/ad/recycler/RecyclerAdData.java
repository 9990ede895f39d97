// Stand-in for the Meishu ad SDK (com.meishu.sdk): one placeholder feed ad.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.loader.MsPlaceholder;

import java.util.List;

public class RecyclerAdData {

    /** An image ad; 2 would be a video ad. */
    private static final int PATTERN_IMAGE = 1;

    private final RecyclerAdListener listener;

    RecyclerAdData(RecyclerAdListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    /**
     * Binds the rendered ad: its exposure is reported when the container is on the window, a tap on a
     * click view is a click.
     */
    public void bindAdToView(Context context, ViewGroup container, List<View> clickViews, InteractionListener interaction) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> interaction.onAdClicked());
        }
        MsPlaceholder.whenShown(container, listener::onAdExposure);
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public void destroy() {
    }
}
