package com.obraren.sceneadsdk.base.net;

import android.text.TextUtils;

import com.obraren.tool.network.HostProvider;
import com.obraren.toolutil.StateFlag;

/**
 * 请求地址：主机 + 各段路径
 */
public final class NetUrlUtils {

    private NetUrlUtils() {
    }

    /**
     * 服务端地址，与网络层同一个主机
     */
    public static String getBaseUrl() {
        return HostProvider.getHost(StateFlag.getFlag());
    }

    /**
     * 用 "/" 连接非空的各段
     */
    public static String buildUrl(String host, String... paths) {
        StringBuilder sb = new StringBuilder(host == null ? "" : host);
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            boolean slashEnd = sb.length() > 0 && sb.charAt(sb.length() - 1) == '/';
            boolean slashStart = path.startsWith("/");
            if (slashEnd && slashStart) {
                sb.append(path.substring(1));
            } else if (!slashEnd && !slashStart && sb.length() > 0) {
                sb.append('/').append(path);
            } else {
                sb.append(path);
            }
        }
        return sb.toString();
    }
}
