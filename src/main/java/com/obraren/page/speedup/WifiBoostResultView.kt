/*
 * Shows a result screen that inflates its own layout and picks a Wi-Fi or general title from the
 * current network type. It counts a number up from 1 to a random target, animates a completion
 * logo, and loads a banner ad into its container. Callers drive it in order: inflation builds the
 * layout, onVisibilityChanged(true) chooses the ad position and loads the ad, showResult starts
 * the animations, and release cancels the animations and destroys the ad worker. The adPosition
 * field is shared state, written by refreshAdPosition and read by loadAd.
 */
package com.obraren.page.speedup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.NetworkUtils
import com.tools.base.view.textview.CustomFontTextView
import com.obraren.business.ad.PreLoadAdWorker
import com.obraren.business.service.AppModuleService
import com.obraren.business.service.newuser.NewUserChecker
import com.obraren.page.R
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.tool.utils.SwitchableLogUtils

import java.util.Random

import unnamed.AdRequestConfig
import unnamed.AdWorkerLauncher

class WifiBoostResultView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var adWorker: PreLoadAdWorker? = null
    private var adPosition = "1615";
    private var animator: ValueAnimator? = null

    /**
     * Builds a request for the current adPosition with the layout's ad container as the banner
     * target and hands it to AdWorkerLauncher. It returns early when that container is absent, so
     * it only works after onFinishInflate has added the layout.
     */
    private fun loadAd() {
        val frameLayout = findViewById<FrameLayout?>(R.id.fl_ad00_container)
            ?: return

        // The as? cast yields null when the view's context is not an Activity, and that null is
        // passed on unchanged.
        val context = context as? Activity
        val adRequestConfig: AdRequestConfig = AdRequestConfig.Builder().adPosition(adPosition).workerParams(
            AdWorkerParams().also {
                it.setBannerContainer(frameLayout)
            }
        ).listener(object : SimpleAdListener() {
            override fun onAdLoaded() {
                // The container is made visible only once an ad has loaded.
                findViewById<FrameLayout>(R.id.fl_ad00_container)!!.visibility = View.VISIBLE
                super.onAdLoaded()
            }
        }).build()
        AdWorkerLauncher().showAd(
            context,
            adRequestConfig
        )
        SwitchableLogUtils.d(
            "Don", "adid $adPosition load"
        )
    }

    /**
     * Stores the animator's current value as an Int and writes it to tv_num. A value that is not
     * an Int becomes null, which leaves the text empty.
     */
    private fun updateNumber(animator: ValueAnimator, animation: ValueAnimator) {
        setAnimatedNumber(animation.animatedValue as? Int)
        val tv_num = findViewById<CustomFontTextView>(R.id.tv_num)

        tv_num!!.text = animatedNumber?.toString()

        Log.d("Don", "animatedValue :" + animator.animatedValue.toString())
    }

    private var animatedNumber: Int? = null

    private fun setAnimatedNumber(integer: Int?) {
        animatedNumber = integer
        invalidate()
    }

    @SuppressLint("SetTextI18n")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout must be inflated into this view first, because every findViewById here and in
        // the other methods depends on it.
        View.inflate(context, R.layout.layout_wifi_boost_result, this)
        //网络类型

        if(NetworkUtils.getNetworkType() === NetworkUtils.NetworkType.NETWORK_WIFI){
            findViewById<TextView>(R.id.tv_title)!!.text = "WiFi已提速"
        }else{
            findViewById<TextView>(R.id.tv_title)!!.text = "网络已提速"

        }
    }

    @SuppressLint("SetTextI18n")
    fun startAnimation() {
        // The end value is 10 plus nextInt(10), so it falls between 10 and 19. For example,
        // nextInt returning 3 counts from 1 to 13 over 2.5 seconds, slowing near the end.
        val animator = ValueAnimator.ofInt(1, 10 + Random().nextInt(10)).setDuration(2_500)
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation -> updateNumber(
            animator,
            animation)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
        // The animator is kept so that release can cancel a count that is still running.
        this.animator = animator
    }

    /**
     * Cancels the count and exit animations and nulls them, so a second release skips them. It
     * then destroys the ad worker if one is set.
     */
    fun release() {
        animator?.cancel()
        animator = null
        exitSet?.cancel()
        exitSet = null
        adWorker?.destroy()
    }

    fun onReset() {

    }

    fun onVisibilityChanged(visibility: Boolean) {
        // Only a change to visible does anything, and each such change picks the position again
        // and starts a new ad load.
        if (!visibility) {
            return
        }
        refreshAdPosition()
    }

    /**
     * 广告id可能是新流程广告位
     */
    private fun refreshAdPosition() {
        val appBuildConfig =
            AppModuleService.get().appBuildConfig

        // A finished new-user process selects the old-flow position, and otherwise the new-flow
        // one. This must happen before loadAd, which reads adPosition.
        adPosition = if (NewUserChecker.isFinishNewUserProcess()) {
            appBuildConfig.SPEED_UP_OLD_FLOW_AD_POSITION()
        } else {
            appBuildConfig.SPEED_UP_NEW_FLOW_AD_POSITION()
        }

        SwitchableLogUtils.i("信息流广告位：$adPosition")
        loadAd()
    }

    private var exitSet: AnimatorSet? = null

    /**
     * Starts the number count and the logo animation together. Each call creates a new count
     * animator and stores it in place of the previous one.
     */
    fun showResult() {
        startAnimation()
        findViewById<CompleteLogoView>(R.id.iv_complete_logo)!!.startAnimation()
    }
}
