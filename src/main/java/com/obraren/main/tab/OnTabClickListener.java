/*
 * Click handler for main tabs that takes one of three paths based on the clicked view's
 * MainTabBean tag: a URL route, an operation-controlled tab, or the default switch. The controlled
 * path depends on the CommonFragmentTab most recently posted on LiveDataBus, which is held in
 * tabInfo. The default path notifies ITabService and PlaqueAdManager and then passes the click to
 * the wrapped listener. Each path reports the click to Sensors Data once.
 */
package com.obraren.main.tab;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.StringHelper;
import com.obraren.business.adapter.CommonFragmentTab;
import com.obraren.business.module.innerplaque.PlaqueAdManager;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.core.bus.LiveDataBus;

import unnamed.PageRouter;
import unnamed.RouterHelper;

public class OnTabClickListener implements View.OnClickListener {

    private final View.OnClickListener delegate;

    /**
     * Null until the bus first posts a value; each later post replaces it.
     */
    private CommonFragmentTab tabInfo;

    private final ITabService tabService;

    public OnTabClickListener(LifecycleOwner lifecycleOwner, View.OnClickListener listener) {
        this.delegate = listener;
        registerTabBus(lifecycleOwner);
        tabService = AppModuleService.getService(ITabService.class);
    }

    private void registerTabBus(LifecycleOwner lifecycleOwner) {
        LiveDataBus.register(StringHelper.getText(""), lifecycleOwner, CommonFragmentTab.class,
                commonFragmentTab -> setTabInfo(commonFragmentTab));
    }

    private void setTabInfo(CommonFragmentTab commonFragmentTab) {
        this.tabInfo = commonFragmentTab;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tag must be the MainTabBean that MainTabLayout.setTabs set; a null tag throws at
        // tag.url.
        MainTabBean tag = (MainTabBean) view.getTag();
        // URL tabs return inside this block, so the tab service, the ad manager and the delegate
        // never run and the pager does not change page.
        if (tag.url != null && tag.url.contains(StringHelper.getText(""))) {
            if (tag.url.contains(StringHelper.getText(""))) {
                RouterHelper.openPage(tag.url);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ARouter.getInstance().build(Uri.parse(tag.url)).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String title = tag.title;
        //是否需要运营配销控制
        if (tabInfo != null && tabInfo.isEnabled()) {
            String subtitle = tabInfo.getSubtitle();
            if (!TextUtils.isEmpty(subtitle)) {
                PageRouter.openUrl(view.getContext(), subtitle);
            }
            if (tabService != null) {
                tabService.runnableWhenControlTab(tabInfo.title(), title);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        //运营没有配置，使用默认逻辑
        if (tabService != null) {
            tabService.clickTab(title);
        }
        PlaqueAdManager.INSTANCE.onTabClicked(((MainTabBean) view.getTag()).index);
        delegate.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
