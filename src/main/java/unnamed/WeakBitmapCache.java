/*
 * Memory cache whose entries hold bitmaps through weak references, so unreferenced bitmaps can be
 * garbage-collected.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapCache extends com.nostra13.universalimageloader.cache.memory.BaseMemoryCache {
    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }
}
