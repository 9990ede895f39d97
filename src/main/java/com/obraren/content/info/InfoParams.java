package com.obraren.content.info;

/**
 * 接入方给信息流的参数
 */
public class InfoParams {

    private boolean lsShowEnable;

    /**
     * 信息流是否在锁屏上显示
     */
    public boolean isLsShowEnable() {
        return lsShowEnable;
    }

    public void setLsShowEnable(boolean lsShowEnable) {
        this.lsShowEnable = lsShowEnable;
    }
}
