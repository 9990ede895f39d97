package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends BitmapMemoryCache {


    /**
     * Create a new cache, with the given maximum size.
     *
     * @param size the maximum cache size, in bytes.
     */
    public BitmapLruCache(int size) {
        super(size);
    }

    /**
     * Initial capacity of the {@link #strongCache} {@link LinkedHashMap}.
     */
    private static final int INITIAL_CAPACITY = 10;

    /**
     * Load factor of the {@link #strongCache} {@link LinkedHashMap}.
     */
    private static final float LOAD_FACTOR = 1.1f;

    /**
     * An access-ordered `LinkedHashMap` that holds strong references to the cached bitmaps
     * and defines the least-recently-used eviction order.
     */
    private final Map<String, Bitmap> strongCache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY, LOAD_FACTOR, true));


    @Override
    public void clear() {
        strongCache.clear();
        super.clear();
    }


    @Override
    public Bitmap get(String key) {
        // Register the access so the entry moves to the end of the LRU order.
        strongCache.get(key);
        return super.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        strongCache.remove(key);
        return super.remove(key);
    }

    @Override
    protected int sizeOf(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }


    @Override
    public boolean put(String key, Bitmap bitmap) {
        remove(key);
        boolean success = super.put(key, bitmap);

        if (success) {
            // Add it to the Strong cache only if it was added to the superclass' cache.
            strongCache.put(key, bitmap);
        }

        return success;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    /**
     * Evict the oldest item in the cache.
     *
     * @return the value that was evicted
     */
    @Override
    protected Bitmap evictOldest() {
        synchronized (strongCache) {
            Iterator<Map.Entry<String, Bitmap>> it = strongCache.entrySet().iterator();
            Bitmap tmp = null;
            if (it.hasNext()) {
                tmp = it.next().getValue();
                it.remove();
            }

            return tmp;
        }
    }
}
