package com.obraren.sceneadsdk.mobvistacore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/**
 * Mintegral（原 Mobvista）广告平台；服务端竞价时带上应用 id
 */
public class mobvistaSource extends AdSource {

    public static final String SOURCE_TYPE = "MOBVISTA";

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    /**
     * Mintegral 应用 id：SDK 参数（SceneAdParams）里还没有这一项
     */
    public String getAppId() {
        return null;
    }
}
