package com.obraren.business.service.tab;

/**
 * tab 锁定状态
 */
public class TabTransferInfoBean {

    private String lockTabName;

    private boolean lockTab;

    private String msg;

    public String getLockTabName() {
        return lockTabName;
    }

    public boolean isLockTab() {
        return lockTab;
    }

    public String getMsg() {
        return msg;
    }

    public void checkLockTab(boolean lockTab) {
        this.lockTab = lockTab;
    }
}
