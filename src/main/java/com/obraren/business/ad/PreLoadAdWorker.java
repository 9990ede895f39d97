package com.obraren.business.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * 预加载广告：先加载，需要时再展示；可限定只请求某个平台的某个广告ID
 */
public class PreLoadAdWorker extends AutoHandleAdWorker {

    private String placementId;
    private String adSourceName;

    public PreLoadAdWorker(Activity activity, SceneAdRequest adRequest, AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, adRequest, adWorkerParams, adListener);
    }

    /**
     * 限定广告平台ID与平台名，为空时不限
     */
    public void setPlacementInfo(String placementId, String adSourceName) {
        this.placementId = placementId;
        this.adSourceName = adSourceName;
    }

    @Override
    protected boolean acceptConfigItem(PositionConfigBean.PositionConfigItem item) {
        if (!TextUtils.isEmpty(placementId) && !placementId.equals(item.getAdId())) {
            return false;
        }
        return TextUtils.isEmpty(adSourceName) || adSourceName.equalsIgnoreCase(item.getAdPlatform());
    }
}
