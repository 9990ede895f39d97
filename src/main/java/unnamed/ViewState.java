package unnamed;

import java.util.List;

/**
 * Server config of the inside guide (delay in seconds, interval between shows in seconds, shows
 * allowed) and the bookkeeping of its shows.
 */
public class ViewState {

    boolean enabled;
    boolean selected;
    boolean expanded;
    boolean checked;
    boolean loading;
    boolean visible;
    int position;
    int level;
    int total;
    List<ConfigEntry> items;

    private int shownCount;
    private long lastShownTime;

    public int getPosition() {
        return position;
    }

    /** On, with shows left and the interval since the last show passed. */
    public boolean isEnabled() {
        return enabled && shownCount < total
                && System.currentTimeMillis() - lastShownTime >= level * 1000L;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isLoading2() {
        return loading;
    }

    public void onShown(String adPosition) {
        shownCount++;
        lastShownTime = System.currentTimeMillis();
    }
}
