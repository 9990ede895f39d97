package unnamed;

/**
 * WiFi列表项：扫描到的网络及其已知密码
 */
public class AdGroup {
    private final WifiNetwork first;
    private final String key;

    public AdGroup(WifiNetwork first, String key) {
        this.first = first;
        this.key = key;
    }

    public WifiNetwork getFirst() {
        return first;
    }

    public String getKey() {
        return key;
    }
}
