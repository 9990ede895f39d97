/*
 * Hosts the main tabs, each backed by a fragment, in a ViewPager2 whose swiping is turned off, so
 * tabs change only from code or the tab layout. onCreate reads the tab beans and an optional
 * requested tab id from the arguments, so it must run before initView, which wires the pager to
 * the tab layout and builds the pages in setTabFragment. Each page move updates curTab and
 * currentTabItem and posts the current tab on LiveDataBus. Observers registered in initData switch
 * tabs by title, restyle the tab layout's parent, and pass lock messages to the current tab.
 */
package com.obraren.main.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.fragment.BaseBindingFragment
import com.obraren.app.StringHelper
import com.obraren.business.adapter.CommonFragmentAdapter
import com.obraren.business.adapter.CommonFragmentTab
import com.obraren.business.service.tab.TabTransferInfoBean
import com.obraren.business.web.component.ClientCommonWebFragment
import com.obraren.main.R
import com.obraren.main.databinding.FragmentMainTabBinding
import com.obraren.main.tab.MainTabs
import com.obraren.main.tab.TabId
import com.obraren.main.tab.TabItem
import com.obraren.main.tab.TabStyle
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.SwitchableLogUtils
import unnamed.FragmentRouter
import unnamed.WebTabLayoutStatus

/**
 * desc   :主tab
 */
class MainTabFragment : BaseBindingFragment<FragmentMainTabBinding>() {
    /**
     * Argument keys for the tab id and the parcelable tab list that onCreate reads from the
     * arguments bundle.
     */
    companion object {
        @JvmStatic
        val TAB_ID = StringHelper.getText("")

        @JvmStatic
        val TAB_LIST = StringHelper.getText("")
    }


    /**
     *tab集合
     */
    private var tabListData = arrayListOf<MainTabBean>()

    /**
     *选中的 CommonFragmentTab
     */
    private var currentTabItem: CommonFragmentTab? = null

    /**
     * 外部指定tab id
     */
    private var tabID = -1

    /**
     * 当前fragment集合
     */
    private var fragmentList = arrayListOf<CommonFragmentTab>()

    /**
     * Keyed by bean.index, which is also the id that switchTabByValue expects. Being a linked map,
     * its values keep first-insertion order, and a repeated bean.index replaces the earlier tab at
     * the earlier position.
     */
    private val fragmentHashMap = linkedMapOf<Int, CommonFragmentTab>()

    /**
     * 当前选中的是哪个
     */
    private var curTab = -1

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainTabBinding {
        return FragmentMainTabBinding.inflate(inflater)
    }


    /**
     * Returns what createFragment gives for the tab at curTab, or null while no tab has been
     * selected.
     */
    fun getCurrentFragment(): Fragment? {
        return getCurFragment()
    }

    override fun initView() {
        binding.apply {
            //viewpager的处理**/
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Reads the pager's currentItem rather than the callback position. It posts a
                    // tab change only when that differs from curTab, yet the tab layout is always
                    // re-synced.
                    val currentItem = binding.viewPager.currentItem
                    if (currentItem != curTab) {
                        curTab = currentItem
                        switchTab()
                    }
                    binding.mainTabLayout.selectTab(position)
                }
            })

            mainTabLayout.setViewPager(viewPager)
            // tabListData was filled in onCreate. An empty list leaves the pager without an
            // adapter.
            setTabFragment(tabListData)
        }
    }

    override fun initListener() {
    }


    /**
     * Registers the layout-status, lock and tab-jump observers, each bound to this fragment's
     * lifecycle.
     */
    override fun initData() {
        observerWebTabLayoutStatusEvent()
        observerWebTabLockEvent()
        //监听tab跳转**/
        initLiveDataEvent()
    }

    /**
     * 处理fragment
     */
    private fun handleFragment(bean: MainTabBean): Fragment {
        // Resolves a bean URL to a page. Matching either marker string gives ErrorFragment. A
        // prefixed URL goes through FragmentRouter or ARouter, depending on its query and tab
        // type. Any other URL opens a ClientCommonWebFragment with the URL and title. A null route
        // result also becomes ErrorFragment.
        var fragment: Fragment?
        if (bean.url.contains(StringHelper.getText(""))) {
            return ErrorFragment()
        }
        // Hiding the tab layout and bottom line here applies to the whole host, not only this
        // page. Nothing in this class shows them again.
        if (bean.url.contains(MainTabs.WIRE_HOUSE_TAB.desc) || bean.url.contains(MainTabs.HOT_SPOT_TAB.desc)) {
            binding.mainTabLayout.visibility = View.GONE
            binding.lineBottom.visibility = View.GONE
        } else if (bean.url.contains(MainTabs.SECOND_LINK_TAB.desc)) {
            binding.mainTabLayout.visibility = View.GONE
            binding.lineBottom.visibility = View.GONE
        }
        if (bean.url.startsWith(StringHelper.getText(""))) {
            val uri: Uri = Uri.parse(bean.url)
            val data = uri.path
            if (TextUtils.isEmpty(uri.query)) {
                fragment = FragmentRouter.route(bean.url, bean.title)
            } else if (bean.url.contains(MainTabs.TOOL_TAB.desc)) {
                // The tool tab gets the whole URL as one string extra, not its parsed query.
                fragment = ARouter.getInstance().build(data).withString(StringHelper.getText(""), bean.url).navigation() as? Fragment
            } else if (bean.url.contains(MainTabs.WHEEL_PAN.desc)) {
                fragment = FragmentRouter.route(bean.url, bean.title)
            } else {
                // Only the first query parameter is forwarded. For example, "?a=1&b=2" passes only
                // a=1 to the target. An empty parameter name gives ErrorFragment.
                val key = uri.queryParameterNames.iterator().next()
                fragment = if (TextUtils.isEmpty(key)) {
                    ErrorFragment()
                } else ARouter.getInstance().build(data).withString(key, uri.getQueryParameter(key))
                    .navigation() as? Fragment
            }
        } else if (bean.url.contains(StringHelper.getText(""))) {
            return ErrorFragment()
        } else {
            //唤起web
            fragment = ARouter.getInstance().build(StringHelper.getText("")).withString(StringHelper.getText(""), bean.url)
                .withString(StringHelper.getText(""), bean.title).navigation() as ClientCommonWebFragment
        }
        if (fragment == null) {
            return ErrorFragment()
        }
        return fragment
    }

    /**
     * 获取当前的fragment
     */
    private fun getCurFragment(): Fragment? {
        return getFragment(curTab)
    }

    /**
     * 获取当前的fragment
     *
     * @param cur
     */
    private fun getFragment(cur: Int): Fragment? {
        if (cur == -1) {
            return null
        }
        // Precondition: cur must be a valid position in fragmentList, or this throws
        // IndexOutOfBoundsException.
        val tabItem: CommonFragmentTab = fragmentList[cur]
        return tabItem.createFragment()
    }

    /**
     * 根据id找到fragment对应的位置
     */
    private fun findFragmentIndexByTabID(tabID: Int): Int {
        // Returns the matching tab's own index() value rather than the loop position, or -1 when
        // no tab has that id.
        fragmentList.forEachIndexed { index, commonFragmentTab ->
            if (commonFragmentTab.tabId() == tabID) {
                return commonFragmentTab.index()
            }
        }
        return -1
    }

    /**
     * 设置索引
     */
    private fun setTabFragment(listTab: List<MainTabBean>?) {
        if (listTab.isNullOrEmpty()) return
        binding.mainTabLayout.setTabs(listTab)
        // For more than three tabs, the limit is size - 1, which keeps every other page alive: 5
        // tabs give a limit of 4. Three or fewer tabs use their own count, for example 3.
        binding.viewPager.offscreenPageLimit = if (listTab.size > 3) listTab.size - 1 else listTab.size
        //要加载到viewpager中的额
        //找到默认显示的tab下标**/
        var defaultShowIndex = 0
        // When several beans are marked defaultShow, the last one wins. When none is, position 0
        // is shown.
        listTab.forEachIndexed { index, bean ->
            if (bean.defaultShow) {
                defaultShowIndex = index
            }
            val f: Fragment
            // Web tabs resolve through handleFragment. Default-style tabs are built only for the
            // idiom-answer id. Every other type or id logs an error and shows ErrorFragment.
            if (bean.type == TabStyle.WEB.type) {
                //web tab的情况
                f = handleFragment(bean)
            } else if (bean.type == TabStyle.DEFAULT.type) {
                //默认
                when (bean.id) {
                    //成语答题
                    TabId.IDIOM_ANSWER.id -> {
                        f = ARouter.getInstance().build(StringHelper.getText("")).withString(StringHelper.getText(""), bean.url)
                            .navigation() as Fragment
                    }
                    else -> {
                        SwitchableLogUtils.log(getString(R.string.main_get_tab_error))
                        f = ErrorFragment()
                    }
                }
            } else {
                //默认
                SwitchableLogUtils.log(getString(R.string.main_get_tab_error))
                f = ErrorFragment()
            }
            // Stored under bean.index, so that value is the id that later lookups by tab id use.
            fragmentHashMap[bean.index] = TabItem(f, bean.title, index, bean.index)
        }
        // The page order comes from the map's insertion order, not from listTab directly.
        fragmentList = ArrayList(fragmentHashMap.values)
        //刷新viewpager
        binding.viewPager.adapter = CommonFragmentAdapter(requireActivity(), fragmentList)
        // Turns off swiping, so pages change only through setCurrentItem calls and the tab layout.
        binding.viewPager.isUserInputEnabled = false
        //处理默认的
        val externalIndex = findFragmentIndexByTabID(tabID)
        // The requested tab is used only when an id was passed and a tab with that id exists.
        // Otherwise the default tab is shown.
        if (tabID != -1 && externalIndex != -1) {
            //外部控制的
            curTab = externalIndex
            switchTab()
            // switchTab has already posted the tab, so observers hear of the change before the
            // pager moves to it.
            switchTabByValue(tabID)
        } else {
            //默认
            curTab = defaultShowIndex
            switchTab()
            switchTabByValue(fragmentList[defaultShowIndex].tabId())
        }
    }

    /**
     * 切换Tab
     */
    private fun switchTab() {
        // Requires curTab to be a valid position. Every caller sets it from a lookup or the pager
        // first.
        currentTabItem = fragmentList[curTab]
        // Broadcasts the selected tab so that other components can react to tab changes.
        LiveDataBus.post(StringHelper.getText(""), CommonFragmentTab::class.java, currentTabItem)
    }

    override fun lazyInit() {
    }

    /**
     * tab切换
     */
    fun switchTabByValue(tabID: Int) {
        // Guards against calls made before setTabFragment has built the tabs.
        if (fragmentHashMap.isEmpty()) return
        // An id with no tab is ignored silently.
        fragmentHashMap[tabID]?.index()?.let {
            val index = it
            binding.viewPager.setCurrentItem(index, false)
            curTab = findFragmentIndexByTabID(tabID)
        }
    }

    /**
     * 接收tab传递过来的live data切换tab页面
     */
    private fun initLiveDataEvent() {
        // Matches the posted name against tab titles. If several tabs share a title, each one is
        // switched to in turn, and the last match is what stays shown.
        LiveDataBus.observeString(StringHelper.getText(""), this) { name ->
            tabListData.forEach {
                if (name == it.title) {
                    switchTabByValue(it.index)
                }
            }
        }
    }

    /**
     * 接收tab传递过来的live data
     */
    private fun observerWebTabLayoutStatusEvent() {
        LiveDataBus.observe(StringHelper.getText(""), this, WebTabLayoutStatus::class.java) {
            if (it.show) {
                // tab展示
                // 如果当前的tabid和处理过来的tabid一致，展示
                if (curTab == findFragmentIndexByTabID(it.tabId)) {
                    // 是当前的tab
                    binding.flTabLayoutParent.isClickable = true
                    // Color.parseColor throws IllegalArgumentException for an unparseable colour
                    // string.
                    binding.flTabLayoutParent.setBackgroundColor(Color.parseColor(it.color))
                } else {
                    // 不是当前的tab
                    binding.flTabLayoutParent.isClickable = false
                    binding.flTabLayoutParent.setBackgroundResource(R.color.color_00000000)
                }
            } else {
                // tab隐藏
                binding.flTabLayoutParent.isClickable = false
                binding.flTabLayoutParent.setBackgroundResource(R.color.color_00000000)
            }
        }
    }

    /**
     * 接收tab传递过来的live data
     */
    private fun observerWebTabLockEvent() {
        LiveDataBus.observe(StringHelper.getText(""), this, TabTransferInfoBean::class.java) {
            val lockTabName = it.lockTabName
            // The first observer forwards a lock only when its name matches one of two expected
            // values. The second observer, on its own key, forwards every event.
            if (lockTabName == StringHelper.getText("") || lockTabName == StringHelper.getText("")) {
                currentTabItem?.onSelectionChanged(it.isLockTab, it.msg)
            }
        }
        LiveDataBus.observe(StringHelper.getText(""), this, TabTransferInfoBean::class.java) {
            currentTabItem?.onSelectionChanged(it.isLockTab, it.msg)
        }
    }

    /**
     * 点击返回的方法
     * true 拦截
     * false 不拦截
     */
    override fun onBackPressed(): Boolean {
        // Gives the visible child fragment the first chance to consume the back press, and falls
        // back to the base handling only if it declines.
        val fragment = getCurFragment()
        if (fragment is BaseBindingFragment<*>) {
            if (fragment.onBackPressed()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty tab list and the id -1, which means no tab was
        // requested.
        tabListData = arguments?.getParcelableArrayList(TAB_LIST) ?: arrayListOf()
        tabID = arguments?.getInt(TAB_ID, -1) ?: -1
    }


}
