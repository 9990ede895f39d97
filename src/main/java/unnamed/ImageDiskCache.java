package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageDiskCache {

    /**
     * Removes all files from the cache.
     */
    void clear();

    /**
     * Closes the cache.
     */
    void close();

    /**
     * Returns the file cached for {@code cacheKey}, or null if no value is cached.
     *
     * @param cacheKey the cache key
     */
    File get(String cacheKey);

    /**
     * Returns a directory where files are cached.
     */
    File getDirectory();

    /**
     * @param key key for disk cache
     * @return true if delete success
     */
    boolean remove(String key);

    /**
     * Save input stream to disk cache,use for download
     *
     * @param imageUrl url of image
     * @param inStr    input stream
     * @throws IOException
     * @return true if save success
     */
    boolean putStream(String imageUrl, InputStream inStr, com.nostra13.universalimageloader.utils.IoUtils.CopyListener cacheKey) throws IOException;

    /**
     * Save bitmap to disk cache
     *
     * @param imageUrl url of image
     * @param bitmap   bitmap to save
     * @throws IOException
     * @return true if save success
     */
    boolean putBitmap(String imageUrl, Bitmap bitmap) throws IOException;

}
