package com.obraren.sceneadsdk.baiducore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/**
 * 百度广告平台
 */
public class BaiduSource extends AdSource {

    public static final String SOURCE_TYPE = "BAIDU";

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }
}
