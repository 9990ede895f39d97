/*
 * fastjson maps the packageUsageData and packageRemainingData keys onto these two int fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 流量信息表
 */
public class UsageData {

    @JSONField(name = "packageUsageData")
    // 已用流量
    public int usageData;

    @JSONField(name = "packageRemainingData")
    // 剩余流量
    public int remainingData;
}
