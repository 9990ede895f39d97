package unnamed;

/**
 * 免费 WiFi 功能开关
 */
public class FreeWiFiConfig {

    public static boolean isFreeWiFiEnabled = true;

    private FreeWiFiConfig() {
    }
}
