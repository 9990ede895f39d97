/*
 * Describes one scanned Wi-Fi network whose fields fastjson maps by their JSON names. A four-level
 * signal strength is derived from the level value. That strength is set only in setLevel, so
 * writing the public level field directly leaves signalStrength stale or null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.StringHelper;
import com.obraren.business.wifi.SignalStrength;

public class WifiNetwork {
    // 加密方式
    @JSONField(name = "capabilities")
    public String capabilities;
    // 信号强度值
    @JSONField(name = "level")
    public int level;
    // 无线ssid
    @JSONField(name = "SSID")
    public String ssid;
    // 是否已连接
    @JSONField(name = "connected")
    public boolean connected;
    // 是否开放
    @JSONField(name = "open")
    public boolean open;
    // 是否已保存
    @JSONField(name = "saved")
    public boolean saved;
    // 信号强度等级，分成四挡:强-STRONG，较强-STRONGER，较弱-WEAKER，弱-WEAK
    private SignalStrength signalStrength;
    // ssid对应的mac地址
    @JSONField(name = "BSSID")
    public String bssid;
    //WiFi连接频率
    public int frequency;

    /**
     * Joins label texts with field values. signalStrength prints null until setLevel has run.
     */
    @Override
    public String toString() {
        return StringHelper.getText("") + ssid + '\'' +
                StringHelper.getText("") + bssid + '\'' +
                StringHelper.getText("") + capabilities + '\'' +
                StringHelper.getText("") + level +
                StringHelper.getText("") + connected +
                StringHelper.getText("") + open +
                StringHelper.getText("") + saved +
                StringHelper.getText("") + frequency +
                StringHelper.getText("") + signalStrength +
                '}';
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setLevel(int level) {
        this.level = level;
        // Each band includes its lower edge. For example, -50 gives STRONGER, -65 gives STRONGER,
        // -75 gives WEAKER, and -85 or any positive level gives WEAK.
        if (level > -50 && level <= 0) {
            signalStrength = SignalStrength.STRONG;
        } else if (level > -70 && level <= -50) {
            signalStrength = SignalStrength.STRONGER;
        } else if (level > -80 && level <= -70) {
            signalStrength = SignalStrength.WEAKER;
        } else {
            signalStrength = SignalStrength.WEAK;
        }
    }
}
