/*
 * Subclass of Universal Image Loader's BaseDiskCache that forwards each constructor unchanged. It
 * accepts a StringTransformer as the generator for cached file names.
 */
package unnamed;

import java.io.File;

public class DiskCache extends com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache {
    public DiskCache(File cacheDir) {
        super(cacheDir);
    }

    public DiskCache(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
    }

    public DiskCache(File cacheDir, File reserveCacheDir, StringTransformer keyGenerator) {
        super(cacheDir, reserveCacheDir, keyGenerator);
    }
}
