package com.obraren.business.service.page;

import com.obraren.business.service.IAppModuleService;

/**
 * 打开通用页面
 */
public interface ICommonPageService extends IAppModuleService {

    void launchAboutUsActivity();

    void launchAppInfoActivity();

    void launchARouterShellActivity(String path);
}
