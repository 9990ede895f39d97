/*
 * Holds the main screen's tab list and inner plaque ad lifecycle, and decides how the back key is
 * handled. reqModuleTab fetches tabs from MainTabRepository and publishes them through
 * mainTabLiveData, including on failure. The plaque methods delegate to PlaqueAdManager.
 */
package com.obraren.main

import android.app.Activity
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.obraren.app.StringHelper
import com.obraren.business.module.innerplaque.PlaqueAdManager
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.response.IResponse
import unnamed.AppDialogUtils
import unnamed.MainTabRepository
import unnamed.MainThreadRunner
import unnamed.PageRouter

class MainViewModel : AbstractViewModel(){

    var mainTabLiveData = Live<ArrayList<MainTabBean>>()

    private var isInitPlaque = false

    private var mLastBackPressTime: Long = 0
    private val QUIT_CLICK_DURATION = 1500

    fun destroyInnerPlaque() {
        PlaqueAdManager.destroy()
    }

    /**
     * 处理返回键
     */
    fun onBackPress(): Boolean {
        // The first press, or one more than 1500 ms after the last, shows a toast and returns true
        // to consume the key. A second press within the window returns false; presses at 1000 and
        // 2000 ms differ by 1000, so the second returns false.
        if (mLastBackPressTime == 0L || System.currentTimeMillis() - mLastBackPressTime > QUIT_CLICK_DURATION) {
            mLastBackPressTime = System.currentTimeMillis()
            PageRouter.makeToast(AppDialogUtils.getApplication() , StringHelper.getText(""), Toast.LENGTH_SHORT).show()
            return true
        } else {
            return false
        }
    }

    fun pauseInnerPlaque() {
        PlaqueAdManager.pause()
    }

    /**
     * 拉去首页Tab列表数据
     */
    fun reqModuleTab(){
        MainTabRepository.requestMainTabs(object : IResponse<ArrayList<MainTabBean>>{
            override fun onFailure(code: String?, msg: String?) {
                PageRouter.showMessage(Utils.getApp(), msg)
                // An empty list is posted so observers still receive a value after a failure.
                mainTabLiveData.postValue(arrayListOf())
            }

            override fun onSuccess(t: ArrayList<MainTabBean>?) {
                // The success value is posted as received, so it may be null.
                MainThreadRunner.post { mainTabLiveData.postValue(t) }
            }

        })
    }

    fun startInnerPlaque(activity: Activity) {
        // Only the first call initialises and loads; later calls resume instead, and both paths
        // then start on the given activity.
        if (!isInitPlaque) {
            isInitPlaque = true
            PlaqueAdManager.init()
            PlaqueAdManager.load()
        } else {
            PlaqueAdManager.resume()
        }
        PlaqueAdManager.start(activity)
    }


}
