package com.obraren.sceneadsdk.mobvistacore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/**
 * Mintegral（原 Mobvista）广告平台；服务端竞价时用到应用 id
 */
public class mobvistaSource extends AdSource {

    public static final String SOURCE_TYPE = "MOBVISTA";

    private final String appId;

    public mobvistaSource(String appId) {
        this.appId = appId;
    }

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    public String getAppId() {
        return appId;
    }
}
