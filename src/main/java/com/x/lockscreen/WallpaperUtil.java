/*
 * Scales bitmaps and keeps one process-wide cache of a wallpaper bitmap and drawable. The cache
 * object is created lazily with double-checked locking on a volatile field, and its accessors are
 * synchronized. The bitmap is held only through a SoftReference, so getCachedBitmap can return
 * null after memory is reclaimed, while the drawable is held strongly. isSameAsWallpaper compares
 * a drawable's bitmap with the cached drawable's bitmap. getWallpaperDrawable reads the current
 * system wallpaper through L's context.
 */
package com.x.lockscreen;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.ref.SoftReference;

/**
 * desc   : 壁纸工具类
 */

public class WallpaperUtil {
    private WallpaperUtil() {
    }

    public static Bitmap scaleBitmap(Bitmap bmp, int destWidth, int destHeight) {
        if (null == bmp) {
            Log.i("WallpaperUtil", "create scale bitmap function param bmp is null");
            return null;
        }
        // When the sizes already match, the input itself is returned, so recycling the result also
        // recycles the input.
        if (destWidth == bmp.getWidth() && destHeight == bmp.getHeight()) {
            return bmp;
        }
        Bitmap bm = null;
        try {
            bm = Bitmap.createScaledBitmap(bmp, destWidth, destHeight,
                    true);
        } catch (OutOfMemoryError e) {
            Log.i("WallpaperUtil",
                        "create scale bitmap out of memory");
        } catch (Exception e) {
            Log.i("WallpaperUtil",
                    "create scale bitmap exception");
        }
        return bm;
    }

    private static volatile WallpaperCache cache;

    public static void cacheBitmap(Bitmap bitmap) {
        getCache().setBitmap(bitmap);
    }

    public static Bitmap getCachedBitmap() {
        SoftReference<Bitmap> ref = getCache().getBitmapRef();
        // The reference stays null until cacheBitmap is first called.
        if (ref == null) {
            return null;
        }
        return ref.get();
    }

    public static boolean hasCachedBitmap() {
        Bitmap bitmap = getCachedBitmap();
        // A recycled bitmap counts as absent.
        if (bitmap != null && !bitmap.isRecycled()) {
            return true;
        } else {
            return false;
        }
    }

    private static WallpaperCache getCache() {
        if (null == cache) {
            synchronized (WallpaperCache.class) {
                // This second check inside the lock stops two threads that both saw null from
                // creating separate caches.
                if (null == cache) {
                    cache = new WallpaperCache();
                }
            }
        }

        return cache;
    }

    private static class WallpaperCache {
        private SoftReference<Bitmap> bitmapRef;
        private Drawable drawable;

        public synchronized void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public synchronized Drawable getDrawable() {
            return drawable;
        }

        public synchronized void setBitmap(Bitmap bitmap) {
            this.bitmapRef = new SoftReference<Bitmap>(bitmap);
        }

        public synchronized SoftReference<Bitmap> getBitmapRef() {
            return bitmapRef;
        }
	}

	public static void cacheDrawable(Drawable drawable) {
		getCache().setDrawable(drawable);
	}

    public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio) {
        // Sizes are truncated toward zero: a 1080x1920 bitmap at ratio 0.5 becomes 540x960. A
        // ratio small enough to give 0 makes scaleBitmap return null.
        int width = (int) (bitmap.getWidth() * ratio);
        int height = (int) (bitmap.getHeight() * ratio);

        Bitmap retBimtap = scaleBitmap(bitmap, width, height);
        return retBimtap;
    }

    public static boolean isSameAsWallpaper(Drawable dr1) {
        // Any drawable that is not a BitmapDrawable, null included, gives false.
        if (dr1 instanceof BitmapDrawable == false) {
            return false;
        }

        Drawable dr2 = getCache().getDrawable();
        if (dr2 instanceof BitmapDrawable == false) {
            return false;
        }

        Bitmap bt1 = ((BitmapDrawable) dr1).getBitmap();
        Bitmap bt2 = ((BitmapDrawable) dr2).getBitmap();
        // Bitmap.equals is object identity here, so only the same bitmap instance matches, not
        // equal pixels.
        if (bt1 != null && bt1.equals(bt2)) {
            return true;
        }

        return false;
    }

    public static Drawable getWallpaperDrawable() {
        Context context = L.getContext();
        WallpaperManager wm = WallpaperManager.getInstance(context);
        // Reads the system wallpaper on each call; the cache is neither read nor filled.
        return wm.getDrawable();
    }
}
