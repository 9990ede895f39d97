package com.obraren.tool.utils;

import com.obraren.toolutil.StateFlag;

/**
 * 服务端环境：测试环境时使用备用（测试）服务地址
 */
public class ServerEnvUtils {

    private ServerEnvUtils() {
    }

    public static boolean useAlternateServer() {
        return StateFlag.getFlag();
    }
}
