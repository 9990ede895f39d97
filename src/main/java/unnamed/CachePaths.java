package unnamed;

import storage.StoragePaths;

/**
 * Folder of the key#value cache files (LocalFileUtils).
 */
public final class CachePaths {

    public static final String basePath = StoragePaths.rootDir;
}
