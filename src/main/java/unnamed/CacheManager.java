package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 缓存文件管理
 */
public class CacheManager {

    private static volatile CacheManager instance;

    private CacheManager() {
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从缓存中移除文件
     */
    public void remove(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
