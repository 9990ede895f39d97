/*
 * Creates ad loaders for ad sources of one expected source type and hands the actual construction
 * to UmengAdLoaderFactory. createLoader reads the source type and ad type, falling back when an
 * input is null, and logs them under a tag built from sdkType. It returns null when the source
 * type does not match. Otherwise it returns whatever the factory produced, logging whether that
 * was a loader or null.
 */
package com.obraren.sceneadsdk.umengcore;

import android.content.Context;

import androidx.annotation.Keep;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import unnamed.UmengAdLoaderFactory;

/**
 * 创建默认的广告加载器的生成器
 */
@Keep
public class UmengAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context,
                                 AdSource adSource,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener,
                                 AdWorkerParams adWorkerParams,
                                 String sdkType) {
        // A null adSource becomes an empty string, so the comparison below never receives null. A
        // null config item becomes -1, which is only used in log text.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        String tag = StringHelper.getText("") + sdkType;
        LogUtils.logi(tag,
                StringHelper.getText("") + sourceType
                        + StringHelper.getText("") + adType);

        // The match ignores case. On a mismatch, an error is logged and null is returned without
        // calling the factory.
        if (!sourceType.equalsIgnoreCase(StringHelper.getText(""))) {
            LogUtils.loge(tag, StringHelper.getText("") + sourceType + StringHelper.getText(""));
            return null;
        } else {
            AdLoader loader = UmengAdLoaderFactory.create(
                    context, adSource, positionConfigItem, listener, adWorkerParams, sdkType);
            // A null result from the factory is not an error here. It is logged as a warning with
            // the ad type and still returned to the caller.
            if (loader != null) {
                LogUtils.logi(tag, StringHelper.getText("") + loader.getClass().getSimpleName());
            } else {
                LogUtils.logw(tag,
                        StringHelper.getText("") + adType
                                + StringHelper.getText(""));
            }
            return loader;
        }
    }

}
