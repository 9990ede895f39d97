package unnamed;

/**
 * 广告代理的基类
 */
public class BaseAdDelegate {
}
