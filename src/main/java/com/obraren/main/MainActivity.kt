/*
 * Provides the routed main screen, which loads a tab list through MainViewModel and shows it in a
 * MainTabFragment. When the list is empty it shows an inflated error view with a retry. When
 * offline it shows a fragment obtained from ARouter instead. It registers an activity-result
 * launcher and forwards results to an IMainActivityService fetched in initData. Each launch or new
 * intent checks free Wi-Fi dialog flags before possibly showing a new-user popup.
 */
package com.obraren.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.tools.base.activity.BaseBindActivity
import com.obraren.app.StringHelper
import com.obraren.business.module.freewifi.FreeWiFiManager
import com.obraren.business.service.AppModuleService
import com.obraren.business.service.main.IMainActivityService
import com.obraren.business.service.newuser.NewUserProcess
import com.obraren.business.view.CommonErrorView
import com.obraren.main.databinding.MainLayoutActivityBinding
import com.obraren.main.fragment.MainTabFragment
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.toolutil.log.LogUtil

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.jvm.JvmField

import unnamed.ActivityResultLauncherProvider
import unnamed.FreeWiFiConfig
import unnamed.MainLaunchHelper

@Route(path = "/main/main/MainActivity")
open class MainActivity : BaseBindActivity<MainLayoutActivityBinding>(), ActivityResultCallback<ActivityResult>, ActivityResultLauncherProvider {
    /**
     * Must be registered in onCreate, before the activity starts; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * 记录当前显示界面位置
     */
    private var mCurrentIndex = 0
    private var mainTabFragment: MainTabFragment? = null
    private var mErrorView: CommonErrorView? = null
    private var mFragmentList: List<AbstractFragment<*>>? = null
    private var service: IMainActivityService? = null
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Stays -1 when the route supplies no tabID; it is passed to MainTabFragment and re-read by
     * onNewIntent's inject.
     */
    @Autowired(name = "tabID")
    @JvmField
    var tabID = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
        MainLaunchHelper.onMainCreated()
    }

    override fun getActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return mActivityResultLauncher
    }

    override fun onActivityResult(result: ActivityResult?) {
        // Results arriving before initData assigns service are dropped by the safe call.
        service?.onActivityResult(result)
    }

    override fun getBinding(inflater: LayoutInflater) = MainLayoutActivityBinding.inflate(inflater)

    override fun initView() {}

    override fun initData() {
        mainViewModel.mainTabLiveData.observe(this) { mainTab ->
            if (mainTab.isNotEmpty()) {
                mainTabFragment = MainTabFragment()
                mainTabFragment?.setArguments(Bundle().apply {
                    // putParcelableArrayList needs an ArrayList; a list of another type makes this
                    // cast throw.
                    putParcelableArrayList(MainTabFragment.TAB_LIST, mainTab as ArrayList<MainTabBean?>)
                    putInt(MainTabFragment.TAB_ID, tabID)
                })
                addFragment(mainTabFragment)
                binding.loading.commonLoadingView.visibility = View.GONE
                hideErrorView()
            } else {
                inflateErrorView()
                binding.loading.commonLoadingView.visibility = View.GONE
                mErrorView?.showError()
            }
        }
        requestPage()
        checkFreeWiFi(intent)
        service = AppModuleService.getService(IMainActivityService::class.java)
        service?.initMainPage(this)
    }

    private fun addFragment(fragment: Fragment?) {
        if (fragment == null) return
        // Replace removes whatever fragment occupies the container. commitAllowingStateLoss avoids
        // an exception when the state is already saved, but the change may then be lost on
        // restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    private fun getCurrentFragment(): AbstractFragment<*>? {
        return getFragment(mCurrentIndex)
    }

    /**
     * @param index 第index个
     * @return 返回位于index的fragment
     */
    private fun getFragment(index: Int): AbstractFragment<*>? {
        // For a list of 3, indices 0 to 2 return an item; -1, 3, or a null or empty list return
        // null.
        if (mFragmentList.isNullOrEmpty() || index < 0 || index > mFragmentList!!.size - 1) {
            return null
        }
        return mFragmentList!![index]
    }

    //遮罩层
    private fun inflateErrorView() {
        // A ViewStub can be inflated only once, so the null check keeps later calls reusing the
        // same view.
        if (mErrorView == null) {
            mErrorView = binding.viewStubError.inflate() as CommonErrorView
            mErrorView!!.setRefreshListener { v: View? ->
                mErrorView?.showLoading()
                requestPage()
            }
        }
    }

    private fun hideErrorView() {
        // Inflates the stub even if no error was ever shown, so that hideView has a view to act
        // on.
        inflateErrorView()
        binding.loading.commonLoadingView.visibility = View.GONE
        mErrorView?.hideView()
    }

    private fun requestPage() {
        // When connected, the result arrives asynchronously through the observer in initData. When
        // offline, a routed fragment is placed directly, and a null navigation result makes the
        // cast throw.
        if (NetworkUtils.isConnected()) {
            mainViewModel.reqModuleTab()
        } else {
            val fragment = ARouter.getInstance().build(StringHelper.getText(""))
                .withString(StringHelper.getText(""), StringHelper.getText("")).navigation() as Fragment
            addFragment(fragment)
            hideErrorView()
        }
    }

    override fun onBackPressed() {
        // A true return means the view model consumed the press, so the default back handling is
        // skipped.
        if (mainViewModel.onBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.destroyInnerPlaque()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent lets inject read the new tabID and lets checkFreeWiFi's final call
        // see it. Tab switching is skipped if no tab fragment exists yet.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        mainTabFragment?.switchTabByValue(tabID)
        checkFreeWiFi(intent)
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.pauseInnerPlaque()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.startInnerPlaque(this)
    }

    /**
     * 判断是否显示wifi弹窗
     */
    private fun checkFreeWiFi(intent: Intent?) {
        // When the feature is disabled, only the new-user popup runs. When it is enabled and the
        // intent is null, nothing runs. The first flag wins over the second, and either launch
        // returns before the popup. For example, with both flags true, only launchFreeWiFi runs.
        if (FreeWiFiConfig.isFreeWiFiEnabled) {
            if (intent == null) return
            intent.apply {
                val isShowFreeWiFiDialog = getBooleanExtra(StringHelper.getText(""), false)
                val isShowFreeWiFiDialogSecond = getBooleanExtra(StringHelper.getText(""), false)
                LogUtil.log(StringHelper.getText(""), StringHelper.getText("") + isShowFreeWiFiDialog)
                // A weak reference keeps the manager from holding the activity alive.
                val weakActivity = WeakReference<android.app.Activity>(this@MainActivity)
                when {
                    isShowFreeWiFiDialog -> {
                        FreeWiFiManager.getInstance().launchFreeWiFi(weakActivity)
                        return
                    }
                    isShowFreeWiFiDialogSecond -> {
                        FreeWiFiManager.getInstance().launchFreeWiFiSecond(weakActivity)
                        return
                    }
                }
            }
        }
        // Uses the activity's current intent, not the parameter; after onNewIntent these match
        // because of setIntent.
        NewUserProcess.getNewUserService().onShowNewUserPop(this.intent)
    }
}
