package unnamed;

/**
 * 二维码中解析出的WiFi信息
 */
public class WifiInfoHolder {
    public String type;
    public String ssid;
    public String password;
}
