package unnamed;

/**
 * 应用壁纸是否已设置
 */
public class WallpaperState {

    private static final String KEY_WALLPAPER_STATE = "wallpaper_state";

    private WallpaperState() {
    }

    public static void setWallpaperState(boolean enabled) {
        MmkvStore.getInstance().putBoolean2(KEY_WALLPAPER_STATE, enabled);
    }
}
