/*
 * Holds a BSSID and password that fastjson maps to the keys wifiBssid and wifiPwd.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class WifiConfig {
    @JSONField(name = "wifiBssid")
    public String bssid;   // wifi路由MAC地址

    @JSONField(name = "wifiPwd")
    public String password; // wifi路由密码
}
