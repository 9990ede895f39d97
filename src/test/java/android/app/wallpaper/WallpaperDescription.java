// Host only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which SDK 35's android-all lacks.
package android.app.wallpaper;

public final class WallpaperDescription {
}
