// Stand-in for the Meishu ad SDK (com.meishu.sdk): loads one placeholder banner.
package com.meishu.sdk.core.ad.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.loader.MsLoader;
import com.meishu.sdk.core.loader.MsPlaceholder;

public class BannerAdLoader extends MsLoader<IBannerAd> {

    public BannerAdLoader(Context context, String posId, BannerAdListener listener) {
        super(context, posId, listener);
    }

    @Override
    protected IBannerAd createAd() {
        return new IBannerAd() {
            private InteractionListener interaction;
            private boolean closeVisible;
            private int width = ViewGroup.LayoutParams.MATCH_PARENT;
            private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            private View view;

            @Override
            public void setInteractionListener(InteractionListener listener) {
                this.interaction = listener;
            }

            @Override
            public void setCloseButtonVisible(boolean visible) {
                this.closeVisible = visible;
            }

            @Override
            public void setWidthAndHeight(int width, int height) {
                this.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                this.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public View getAdView() {
                if (view == null) {
                    view = MsPlaceholder.adView(context, listener::onAdExposure, () -> {
                        if (interaction != null) {
                            interaction.onAdClicked();
                        }
                    }, closeVisible ? listener::onAdClosed : null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                }
                return view;
            }
        };
    }
}
