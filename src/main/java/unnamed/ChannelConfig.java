package unnamed;

/**
 * Uroi打点的渠道
 */
public class ChannelConfig {

    public static volatile String channel;
}
