package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.AdView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 百度的视图类广告（横幅、信息流、原生）：加载一个广告视图，展示时放进广告容器
 */
public abstract class BaiduAdViewLoader extends BaiduBaseLoader {

    private AdView adView;

    protected BaiduAdViewLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        adView = new AdView(context, positionId);
        adView.setListener(new BaiduAdListener());
        adView.load();
    }

    @Override
    protected void doShow(Activity activity) {
        if (adView != null && adView.getParent() == null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(adView);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
