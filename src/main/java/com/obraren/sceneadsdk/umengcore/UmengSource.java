/*
 * Ad source that starts the Umeng common and push SDKs. init configures UMConfigure as a phone
 * device with the app key and secret from SceneAdParams. It copies the app's log switch into Umeng
 * logging and JUTrack.DEBUG, sets the push resource package name, and then reports success. The
 * version code comes from this module's BuildConfig.
 */
package com.obraren.sceneadsdk.umengcore;

import android.content.Context;

import androidx.annotation.Keep;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.common.impl.JUTrack;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 创建友盟统计源
 */
@Keep
public class UmengSource extends AdSource {

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        //设置appid
        UMConfigure.init(context, sceneAdParams.getUmAppKey(), null, UMConfigure.DEVICE_TYPE_PHONE, sceneAdParams.getUmAppSecret());

        //设置日志打印
        boolean isOpenLog = LogUtils.isLogEnable();
        UMConfigure.setLogEnabled(isOpenLog);

        // Uses the same flag as UMConfigure logging, so both follow LogUtils.isLogEnable() at the
        // moment init runs.
        JUTrack.DEBUG = isOpenLog;

        // 设置资源包名
        PushAgent.getInstance(context).setResourcePackageName(sceneAdParams.getAppPackageName());

        // Reached only after every setup call returns. An exception in any earlier step skips the
        // success report.
        initSucceed();
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return StringHelper.getText("");
    }

    @Override
    public String getSourceType() {
        return StringHelper.getText("");
    }

}
