package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 与 {@link AdLoaderCache} 分开的另一组缓存（键带前缀）
 */
public interface AdLoaderPool {

    void cachePrefixedLoader(String posId, AdLoader loader);

    AdLoader acquireLoaderWithPrefix(String posId);

    boolean hasPrefixedLoader(String posId);

    void removePrefixedLoader(String posId, AdLoader loader);

    AdLoader peekPrefixedLoader(String posId);

    void clearPrefixedCache(String posId);
}
