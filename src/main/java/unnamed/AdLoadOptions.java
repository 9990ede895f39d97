/*
 * Holds the settings for loading one ad: a priority number, whether to preload it, and whether it
 * is enabled.
 */
package unnamed;

/**
 * 广告加载配置
 */
public class AdLoadOptions {
    private boolean cached = false;//是否预加载
    private int priority; // 优先级
    private boolean enabled = true;

    public AdLoadOptions(int priority, boolean cached, boolean enabled) {
        this.priority = priority;
        this.cached = cached;
        this.enabled = enabled;
    }

    /**
     * Leaves enabled at its default of true, so this constructor always builds an enabled option.
     */
    public AdLoadOptions(int priority, boolean cached) {
        this.priority = priority;
        this.cached = cached;
    }

    public boolean isCached() {
        return cached;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
