package com.obraren.business.service.main;

import com.obraren.business.service.IAppModuleService;

public interface IMainService extends IAppModuleService {

    /**
     * web 端通知 tab 的锁定状态
     */
    void checkTabFromWeb(String tabKey, String lockStatus);
}
