package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * Mintegral 的一条原生广告：由加载器渲染进广告位容器后，把点击视图登记给加载它的 handler（曝光与点击由 handler 的回调上报）
 */
public class MBridgeNativeAdData extends NativeAd<Campaign> {

    private final MBNativeHandler nativeHandler;
    private final MBBidNativeHandler bidNativeHandler;
    private Activity activity;

    public MBridgeNativeAdData(ViewGroup container, Campaign campaign, MBNativeHandler handler, IAdListener adListener) {
        super(campaign, adListener);
        this.nativeHandler = handler;
        this.bidNativeHandler = null;
    }

    public MBridgeNativeAdData(ViewGroup container, Campaign campaign, MBBidNativeHandler handler, IAdListener adListener) {
        super(campaign, adListener);
        this.nativeHandler = null;
        this.bidNativeHandler = handler;
    }

    /**
     * 展示所在的页面
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void doRegister(ViewGroup adContainer, View clickView) {
        if (nativeHandler != null) {
            nativeHandler.registerView(clickView, mNativeAdObj);
        } else if (bidNativeHandler != null) {
            bidNativeHandler.registerView(clickView, mNativeAdObj);
        }
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getAppName();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getAppDesc();
    }

    @Override
    public String getBtnText() {
        return mNativeAdObj.getAdCall();
    }
}
