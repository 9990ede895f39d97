/*
 * Singleton that applies a lock flag to one of two tab control entries and broadcasts the changed
 * entry. The control map comes from ITabService on the first call that gets one and is then kept.
 * The matching TabTransferInfoBean is updated with checkLockTab and posted on LiveDataBus for
 * observers of that type.
 */
package com.obraren.main.tab;

import com.obraren.app.StringHelper;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.business.service.tab.TabTransferInfoBean;
import com.obraren.tool.core.bus.LiveDataBus;
import com.obraren.toolutil.log.LogUtil;

import java.util.Map;

public class TabLockManager {

    /**
     * Fetched once and then kept; while the service returns null, it is fetched again on the next
     * call.
     */
    private Map<String, TabTransferInfoBean> controls;
    private final ITabService tabService = AppModuleService.getService(ITabService.class);
    private static TabLockManager instance;

    private void postTransferInfo(String transferInfoId, TabTransferInfoBean transferInfoBean) {
        LiveDataBus.post(transferInfoId, TabTransferInfoBean.class, transferInfoBean);
    }

    public static TabLockManager getInstance() {
        if (instance == null) {
            instance = new TabLockManager();
        }
        return instance;
    }

    /**
     * 更新Tab锁定状态
     */
    public void updateTabLock(String tabName, String unlock) {
        if (tabService == null) {
            LogUtil.error(this, StringHelper.getText(""));
            return;
        }
        if (controls == null) {
            controls = tabService.getControls();
        }
        if (controls == null) {
            LogUtil.warn(this, StringHelper.getText(""));
            return;
        }

        // Only two tab names are handled, and any other name does nothing. unlock becomes true
        // only for "true" in any letter case; any other value, null included, gives false.
        if (tabName.equals(StringHelper.getText(""))) {
            TabTransferInfoBean transferInfo = controls.get(StringHelper.getText(""));
            transferInfo.checkLockTab(Boolean.parseBoolean(unlock));
            postTransferInfo(StringHelper.getText(""), transferInfo);
        } else if (tabName.equals(StringHelper.getText(""))) {
            TabTransferInfoBean transferInfo = controls.get(StringHelper.getText(""));
            transferInfo.checkLockTab(Boolean.parseBoolean(unlock));
            postTransferInfo(StringHelper.getText(""), transferInfo);
        }
    }

}
