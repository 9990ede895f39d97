package unnamed;

/**
 * 一次广告事件的记录，交给 {@link UroiStats#trackAdEvent(AdRecord)} 打点
 */
public class AdRecord {
}
