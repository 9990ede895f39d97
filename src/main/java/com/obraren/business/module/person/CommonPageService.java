package com.obraren.business.module.person;

import android.app.Application;

import com.obraren.business.service.page.ICommonPageService;
import com.obraren.tool.utils.SwitchableLogUtils;

import unnamed.AppDialogUtils;
import unnamed.PageRouter;

/**
 * 打开通用页面：应用信息为系统的本应用详情页，路由页按路径打开
 */
public class CommonPageService implements ICommonPageService {

    private Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    /**
     * 程序里没有“关于我们”页面，不打开任何页面
     */
    @Override
    public void launchAboutUsActivity() {
        SwitchableLogUtils.w("launchAboutUsActivity: no about-us page in the app");
    }

    @Override
    public void launchAppInfoActivity() {
        AppDialogUtils.openAppSettings();
    }

    @Override
    public void launchARouterShellActivity(String path) {
        PageRouter.open(application, path);
    }
}
