/*
 * Handles the interstitial ad's lifecycle callbacks from the ad SDK. A successful show reports the
 * show for the current scene and updates persisted records of show count, time and date. A close
 * or a failed show only writes a log line.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.StringHelper
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.toolutil.date.DateUtils
import com.obraren.toolutil.log.LogUtil
import unnamed.AdShowTracker
import unnamed.MmkvStore

/**
 * 插屏广告回调
 */
internal class PlaqueAdListener : SimpleAdListener() {

    /**
     * 成功展示回调
     */
    override fun onAdShowed() {
        super.onAdShowed()
        // The scene is read from PlaqueAdManager when the SDK fires this callback, so the tracked
        // path follows whatever scene type is set at that moment.
        val sceneAdPath = PlaqueAdManager.getSceneType().scene
        LogUtil.i(
            StringHelper.decode(""),
            StringHelper.decode("")
        )
        AdShowTracker.trackShow(sceneAdPath, StringHelper.decode(""))

        //记录插屏任务次数
        val currentTimes = MmkvStore.getInstance().getInt2(StringHelper.decode(""))
        MmkvStore.getInstance().putInt2(StringHelper.decode(""), currentTimes + 1)
        MmkvStore.getInstance().putLong3(StringHelper.decode(""), System.currentTimeMillis())
        MmkvStore.getInstance().putString2(StringHelper.decode(""), DateUtils.getCurrentDate())
    }

    /**
     * 成功关闭回调
     */
    override fun onAdClosed() {
        super.onAdClosed()
        LogUtil.i(
            StringHelper.decode(""),
            StringHelper.decode("")
        )
    }

    /**
     * 展示失败回调
     */
    override fun onAdShowFailed() {
        super.onAdShowFailed()
        LogUtil.i(
            StringHelper.decode(""),
            StringHelper.decode("")
        )
    }
}
