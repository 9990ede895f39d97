/*
 * Enables interstitials when the switch response carries the expected value. It persists a true
 * flag and starts preloading an ad. A failed request only logs.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.StringHelper
import com.obraren.business.bean.WiFiSwitchBean
import com.obraren.toolutil.log.LogUtil
import unnamed.MmkvStore
import unnamed.WifiSwitchManager

/**
 * 插屏开关回调
 */
internal class PlaqueSwitchCallback : WifiSwitchManager.WifiSwitchCallback<WiFiSwitchBean> {

    /**
     * 开关请求成功
     */
    override fun onSuccess(t: WiFiSwitchBean) {
        // Only true is ever written here. A later response without the matching value clears
        // nothing, and it triggers no preload.
        if (StringHelper.decode("") == t.appTableScreen) {
            MmkvStore.getInstance().putBoolean2(StringHelper.decode(""), true)
            PlaqueAdManager.preloadAd()
        }
    }

    /**
     * 开关请求失败
     */
    override fun onFailure() {
        LogUtil.i(StringHelper.decode(""), StringHelper.decode(""))
    }
}
