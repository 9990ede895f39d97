package com.obraren.tool.network;

import com.obraren.toolutil.StateFlag;

/**
 * 接口地址：主机 + 路径
 */
public final class NetworkUrls {

    private NetworkUrls() {
    }

    public static String buildUrl(String path) {
        return HostProvider.getHost(StateFlag.getFlag()) + (path == null ? "" : path);
    }
}
