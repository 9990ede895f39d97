package com.obraren.content.model;

import java.io.Serializable;

/**
 * 后台下发的内容资源位配置
 */
public class ContentConfig implements Serializable {

    /** 百度内容联盟的 appId */
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
