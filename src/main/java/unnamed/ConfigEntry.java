package unnamed;

/**
 * One item of the inside guide's server config.
 */
public class ConfigEntry {

    private String name;
    private String title;
    private String iconUrl;
    private String url;
    private String subtitle;
    private String tag;
    private String extra;

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
