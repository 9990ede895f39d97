/*
 * Carries a traffic package's settings and night-traffic figures as public fields that fastjson
 * fills by the key in each JSONField name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TrafficPackageInfo {

    public static final int TYPE_DAILY = 1;
    public static final int TYPE_MONTHLY = 2;

    @JSONField(name = "packageStartDate")
    public int packageStartDate;
    /**
     * The JSON key differs from the field name, and the annotation's key is what must match the
     * payload.
     */
    @JSONField(name = "lastMonthSTrafficWasNotCleared")
    public boolean lastMonthTrafficNotCleared;
    @JSONField(name = "packageFlow")
    public int packageFlow;
    @JSONField(name = "trafficAtNight")
    public int trafficAtNight;
    @JSONField(name = "nightTrafficLeft")
    public int nightTrafficLeft;
    @JSONField(name = "packageType")
    public int packageType;
    @JSONField(name = "nightTrafficUsed")
    public int nightTrafficUsed;
}
