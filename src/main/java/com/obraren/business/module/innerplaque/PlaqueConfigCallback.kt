/*
 * Receives the remote interstitial config and copies its limits into PlaqueAdManager. On failure
 * it only logs and sets nothing, so the manager keeps whatever values it already had.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.StringHelper
import com.obraren.business.bean.WiFiCommonConfigBeans
import com.obraren.toolutil.log.LogUtil
import unnamed.WifiSwitchManager

/**
 * 插屏配置回调
 */
internal class PlaqueConfigCallback : WifiSwitchManager.WifiSwitchCallback<WiFiCommonConfigBeans> {

    /**
     * 配置请求成功
     */
    override fun onSuccess(t: WiFiCommonConfigBeans) {
        val appTableScreenConfig = t.appTableScreenConfig
        // Each setter takes its field as-is after conversion, in this order. Nothing here checks
        // the values for range.
        PlaqueAdManager.setMaxNum(appTableScreenConfig.maxNum.toInt())
        PlaqueAdManager.setChangeNum(appTableScreenConfig.changeNum.toInt())
        PlaqueAdManager.setOpenNum(appTableScreenConfig.openNum.toInt())
        // The value is multiplied by 1000, e.g. 30 becomes 30000, so the manager receives the
        // interval in milliseconds.
        PlaqueAdManager.setIntervalTime(appTableScreenConfig.intervalTime.toLong() * 1000)
        PlaqueAdManager.setStayTime(appTableScreenConfig.stayTime.toInt())
        LogUtil.i(
            StringHelper.decode(""),
            StringHelper.decode("") + appTableScreenConfig
        )
    }

    /**
     * 配置请求失败
     */
    override fun onFailure() {
        LogUtil.i(StringHelper.decode(""), StringHelper.decode(""))
    }
}
