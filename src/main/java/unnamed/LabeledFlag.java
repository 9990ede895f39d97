/*
 * Holds a name, a path and an enabled flag fixed at construction; there are no setters, so the
 * values stay as given.
 */
package unnamed;

/**
 * 以字符串的形式标记
 */
public class LabeledFlag {

    private String name;
    private String path;
    private boolean enabled;

    public LabeledFlag(String name, String path, boolean enabled) {
        this.name = name;
        this.path = path;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
