package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base limited memory cache.
 *
 */
public abstract class BitmapMemoryCache extends com.nostra13.universalimageloader.cache.memory.BaseMemoryCache {

    private static final int MAX_SIZE_MB = 16;
    private static final int MAX_SIZE_BYTES = MAX_SIZE_MB * 1024 * 1024;

    private final AtomicInteger currentSize;

    private final int maxSize;
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    /**
     * @param maxSize Maximum sum of the sizes of the bitmap that will be stored in the cache
     */
    public BitmapMemoryCache(int maxSize){
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        if (this.maxSize > MAX_SIZE_BYTES) {
            ImageLoaderLog.warn("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB);
        }
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap bmp = super.get(key);
        if (bmp != null) {
            if (bitmaps.remove(bmp)) {
                currentSize.addAndGet(-sizeOf(bmp));
            }
        }
        return super.remove(key);
    }

    /**
     * @return Maximum sum of the sizes of the bitmap that will be stored in the cache
     */
    protected int getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        int valueSize = sizeOf(value);
        int sizeLimit = getMaxSize();
        int curSize = currentSize.get();
        boolean putSuccessfully = false;
        // Try to add value to the limited list. Limit of sizes of all values = max Size
        if (valueSize < sizeLimit) {
            while (curSize + valueSize > sizeLimit) {
                Bitmap removedValue = evictOldest();
                if (bitmaps.remove(removedValue)) {
                    curSize = currentSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmaps.add(value);
            currentSize.addAndGet(valueSize);
            putSuccessfully = true;
        }
        // Add the bitmap to the parent cache in any case
        super.put(key, value);
        return putSuccessfully;
    }

    /**
     * @return size of the bitmap in bytes
     */
    protected abstract int sizeOf(Bitmap bitmap);

    /**
     * @return The bitmap to remove next
     */
    protected abstract Bitmap evictOldest();

}
