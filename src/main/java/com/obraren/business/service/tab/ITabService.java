package com.obraren.business.service.tab;

import com.obraren.business.service.IAppModuleService;

import java.util.Map;

/**
 * 运营控制的 tab
 */
public interface ITabService extends IAppModuleService {

    void runnableWhenControlTab(String controlTabName, String clickTabName);

    void clickTab(String tabName);

    Map<String, TabTransferInfoBean> getControls();
}
