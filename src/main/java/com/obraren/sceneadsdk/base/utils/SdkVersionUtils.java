package com.obraren.sceneadsdk.base.utils;

import com.obraren.tool.bucket.BuildInfo;

/**
 * SDK 版本：与产品配置上报的 SDK 版本相同
 */
public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    public static String getSdkVersion() {
        return BuildInfo.versionName;
    }
}
