package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 按广告位缓存已加载的广告源加载器
 */
public interface AdLoaderCache {

    void cacheLoader(String key, AdLoader loader);

    /**
     * 取出最优的缓存加载器（计一次引用），没有时为 null
     */
    AdLoader takeLoader(String cacheKey);

    /**
     * 查看最优的缓存加载器，不计引用
     */
    AdLoader peekLoader(String cacheKey);

    boolean isCached(String cacheKey);

    void removeLoader(String cacheKey, AdLoader loader);

    void clearCacheByKey(String posId);
}
