package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerWithErrorInfo;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import java.util.Collections;
import java.util.List;

/**
 * 一条原生广告的数据：由样式渲染后，交平台登记展示与点击
 *
 * @param <T> 平台的广告对象
 */
public abstract class NativeAd<T> {

    protected T mNativeAdObj;
    protected IAdListener adListener;
    protected INativeAdRender render;

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        this.mNativeAdObj = nativeAdObj;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 记下渲染好的样式，由平台登记容器与点击视图
     */
    public void registerView(INativeAdRender render) {
        this.render = render;
        doRegister(render.getAdContainer(), render.getClickView());
    }

    public abstract void doRegister(ViewGroup container, View clickView);

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getBtnText();

    public String getIconUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return Collections.emptyList();
    }

    public int getAdTag() {
        return 0;
    }

    public String getSource() {
        return null;
    }

    public String getSourceType() {
        return null;
    }

    public View getAdvancedView() {
        return null;
    }

    public boolean isIsApp() {
        return false;
    }

    public void unRegisterView() {
    }

    protected void notifyAdShow() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    protected void notifyAdClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    protected void notifyAdShowFailed(ErrorInfo errorInfo) {
        if (adListener instanceof IAdListenerWithErrorInfo) {
            ((IAdListenerWithErrorInfo) adListener).onAdShowFailed(errorInfo);
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }
}
