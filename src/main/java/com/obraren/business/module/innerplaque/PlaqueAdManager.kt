package com.obraren.business.module.innerplaque

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.obraren.business.ad.PreLoadAdWorker
import com.obraren.sceneadsdk.adcore.core.IAdListenerWithErrorInfo
import unnamed.AdRequestConfig
import unnamed.AdWorkerLauncher
import unnamed.WifiSwitchManager
import java.lang.ref.WeakReference

/**
 * 首页插屏：开关打开后预加载，按停留时长和切换Tab次数展示，受展示上限与间隔限制
 */
object PlaqueAdManager {

    /** 首页插屏广告位 */
    private const val AD_POSITION = "1614"

    /** 展示原因，随展示上报 */
    enum class SceneType(val scene: String) {
        STAY("stay"),
        TAB("tab")
    }

    private var maxNum = 0
    private var changeNum = 0
    private var openNum = 0
    private var intervalTime = 0L
    private var stayTime = 0

    private var sceneType = SceneType.STAY
    private var openCount = 0
    private var tabChangeCount = 0
    private var showCount = 0
    private var lastShowTime = 0L

    private var adWorker: PreLoadAdWorker? = null
    private var adLoaded = false
    private var activityRef: WeakReference<Activity>? = null
    private var stayTimer: CountdownTimer? = null
    private var resumed = false

    fun getSceneType(): SceneType = sceneType

    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    fun setChangeNum(changeNum: Int) {
        this.changeNum = changeNum
    }

    fun setOpenNum(openNum: Int) {
        this.openNum = openNum
    }

    fun setIntervalTime(intervalTime: Long) {
        this.intervalTime = intervalTime
    }

    fun setStayTime(stayTime: Int) {
        this.stayTime = stayTime
        // 配置晚于进入首页返回：停留时长从此刻计起
        if (resumed) {
            startStayTimer()
        }
    }

    /** 重置本次计数 */
    fun init() {
        openCount = 0
        tabChangeCount = 0
        showCount = 0
        lastShowTime = 0L
    }

    /** 查询开关与配置：开关打开时预加载 */
    fun load() {
        WifiSwitchManager.getInstance().queryCommonConfig(PlaqueConfigCallback())
        WifiSwitchManager.getInstance().queryConfig(PlaqueSwitchCallback())
    }

    fun preloadAd() {
        val activity = activityRef?.get() ?: ActivityUtils.getTopActivity() ?: return
        adWorker?.destroy()
        adLoaded = false
        val listener = PlaqueAdListener()
        val config = AdRequestConfig.Builder()
            .adPosition(AD_POSITION)
            .listener(object : IAdListenerWithErrorInfo by listener {
                override fun onAdLoaded() {
                    adLoaded = true
                    listener.onAdLoaded()
                }

                override fun onAdClosed() {
                    listener.onAdClosed()
                    preloadAd()
                }
            })
            .build()
        adWorker = AdWorkerLauncher().preloadAd(activity, config)
        adWorker?.load()
    }

    /** 进入首页：计打开次数，开始计停留时长 */
    fun start(activity: Activity) {
        activityRef = WeakReference(activity)
        openCount++
        resumed = true
        startStayTimer()
    }

    private fun startStayTimer() {
        stayTimer?.stop()
        if (stayTime > 0) {
            stayTimer = CountdownTimer.builder()
                .setTotalSeconds(stayTime)
                .setFinishAction { tryShow(SceneType.STAY) }
                .build()
                .startNew()
        }
    }

    fun onTabClicked(index: Int) {
        tabChangeCount++
        if (changeNum > 0 && tabChangeCount >= changeNum) {
            tryShow(SceneType.TAB)
        }
    }

    /** 回到首页：还没有预加载的广告时重新查询开关 */
    fun resume() {
        if (adWorker == null) {
            load()
        }
    }

    fun pause() {
        resumed = false
        stayTimer?.stop()
    }

    fun destroy() {
        resumed = false
        stayTimer?.stop()
        stayTimer = null
        adWorker?.destroy()
        adWorker = null
        adLoaded = false
        activityRef = null
    }

    private fun tryShow(scene: SceneType) {
        val activity = activityRef?.get() ?: return
        val now = System.currentTimeMillis()
        if (!adLoaded || openCount < openNum || showCount >= maxNum || now - lastShowTime < intervalTime) {
            return
        }
        sceneType = scene
        adLoaded = false
        tabChangeCount = 0
        showCount++
        lastShowTime = now
        adWorker?.show(activity)
    }
}
