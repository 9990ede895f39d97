// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): a banner that loads one placeholder ad.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {

    private MBridgeIds ids;
    private String unitId;
    private BannerAdListener listener;
    private boolean released;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
        this.unitId = unitId;
    }

    /** The placeholder does not rotate, so the refresh time changes nothing. */
    public void setRefreshTime(int seconds) {
    }

    /** The placeholder always has its "×". */
    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MbPlaceholder.post(this::fill);
    }

    public void loadFromBid(String token) {
        MbPlaceholder.post(this::fill);
    }

    private void fill() {
        if (released || listener == null) {
            return;
        }
        String error = MbPlaceholder.checkIds(null, unitId);
        if (error != null) {
            listener.onLoadFailed(ids, error);
            return;
        }
        removeAllViews();
        addView(MbPlaceholder.adView(getContext(), () -> listener.onLogImpression(ids), () -> listener.onClick(ids),
                () -> listener.onCloseBanner(ids)), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onLoadSuccessed(ids);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
        released = true;
        removeAllViews();
    }
}
