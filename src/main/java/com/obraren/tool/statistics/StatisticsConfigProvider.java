package com.obraren.tool.statistics;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.Bucket;
import com.obraren.tool.network.HostProvider;

import unnamed.ConfigService;

/**
 * 统计服务端配置：正式服务器与备用（测试）服务器取网络层的主机，应用标签取 Bucket 配置
 */
@Route(path = "/statistics/config")
public class StatisticsConfigProvider implements ConfigService {

    @Override
    public String getStatisticsServerUrl() {
        return HostProvider.getHost(false);
    }

    @Override
    public String getAlternateStatisticsServerUrl() {
        return HostProvider.getHost(true);
    }

    @Override
    public String getAppTag() {
        return Bucket.getConfig() != null ? Bucket.getConfig().getTag() : null;
    }

    @Override
    public void init(Context context) {
    }
}
