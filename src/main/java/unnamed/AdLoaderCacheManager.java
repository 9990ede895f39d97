/*
 * Keeps ad loaders in one shared cache, where each key maps to a sorted concurrent set of
 * CachedLoader entries. Two key spaces share the one map: plain position ids, and keys built by
 * putting the text from StringHelper.getText in front of the position id. The prefixed methods and
 * the TYPE_ constants choose which space a call uses. Storing goes through storeLoader, which
 * caches the loader's toCache() copy and renumbers impression order. Reads go through
 * obtainLoader, which drops expired or already-shown entries before returning the first remaining
 * one; take reads raise the cache-quote count, peek reads do not.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class AdLoaderCacheManager implements AdLoaderCache, AdLoaderPool {
    private static final String TAG = StringHelper.getText("");
    /**
     * ConcurrentHashMap together with ConcurrentSkipListSet lets loaders be stored and read from
     * several threads without outside locking. Each set keeps its entries in CachedLoader's
     * natural order, and that order decides which entry a read hands out.
     */
    private final Map<String, ConcurrentSkipListSet<CachedLoader>> loaderCache = new ConcurrentHashMap<>();
    /**
     * Cache modes for cacheLoaderByMode and findLoaderBySession; any value other than
     * TYPE_PREFIXED behaves as TYPE_DEFAULT.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_PREFIXED = 1;

    /**
     * The holder class is only initialised on the first call, so the instance is created lazily,
     * and JVM class initialisation guarantees it is built once even under concurrent first calls.
     */
    public static AdLoaderCacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        storeLoader(key, loader);
    }

    @Override
    public AdLoader takeLoader(String cacheKey) {
        return acquireLoader(cacheKey);
    }

    @Override
    public AdLoader peekLoader(String cacheKey) {
        // Returns the same entry a take would, and prunes the set the same way, but leaves the
        // loader's cache-quote count unchanged.
        return obtainLoader(cacheKey, true);
    }

    @Override
    public boolean isCached(String cacheKey) {
        return hasLoader(cacheKey);
    }

    @Override
    public void removeLoader(String cacheKey, AdLoader loader) {
        removeFromCache(cacheKey, loader);
    }

    @Override
    public void cachePrefixedLoader(String posId, AdLoader loader) {
        // Each prefixed variant builds its key as the StringHelper text followed by posId, so it
        // addresses a different set than the plain method given the same posId.
        String cacheKey = StringHelper.getText("") + posId;

        storeLoader(cacheKey, loader);
    }

    @Override
    public AdLoader acquireLoaderWithPrefix(String posId) {
        String cacheKey = StringHelper.getText("") + posId;

        return acquireLoader(cacheKey);
    }

    @Override
    public boolean hasPrefixedLoader(String posId) {
        String cacheKey = StringHelper.getText("") + posId;

        return hasLoader(cacheKey);
    }

    @Override
    public void removePrefixedLoader(String posId, AdLoader loader) {
        String cacheKey = StringHelper.getText("") + posId;

        removeFromCache(cacheKey, loader);
    }

    @Override
    public AdLoader peekPrefixedLoader(String posId) {
        String cacheKey = StringHelper.getText("") + posId;

        return obtainLoader(cacheKey, true);
    }

    public void cacheLoaderByMode(String posId, int cacheMode, AdLoader loader) {
        if (cacheMode == TYPE_PREFIXED) {
            cachePrefixedLoader(posId, loader);
        } else {
            cacheLoader(posId, loader);
        }
    }

    /**
     * Unlike obtainLoader, this scans the set in order and returns the first usable loader whose
     * session id matches. It removes nothing and changes no counts. It returns null for a null
     * session, an unknown key or no match.
     */
    public AdLoader findLoaderBySession(String posId, String sessionId, int cacheMode) {
        if (sessionId == null) {
            return null;
        }

        if (cacheMode == TYPE_PREFIXED) {
            // Reassigning posId lets the rest of the method work on the key that matches the
            // chosen mode.
            posId = StringHelper.getText("") + posId;
        }

        if (!loaderCache.containsKey(posId)) {
            return null;
        }

        ConcurrentSkipListSet<CachedLoader> group = loaderCache.get(posId);
        if (group == null) {
            return null;
        }

        // Expired entries, null loaders and already-shown loaders are skipped here but stay in the
        // set.
        for (CachedLoader entry : group) {
            if (entry.isExpired()) {
                continue;
            }

            AdLoader loader = entry.loader;
            if (loader == null) {
                continue;
            }

            if (loader.isHasTransferShow()) {
                continue;
            }

            if (sessionId.equals(loader.getSessionId())) {
                return loader;
            }
        }

        return null;
    }

    private AdLoader acquireLoader(String cacheKey) {
        return obtainLoader(cacheKey, false);
    }

    /**
     * Shared by take (isPeek false) and peek (isPeek true). If the head entry turns out expired or
     * already shown, it is removed and the method calls itself again. Each retry therefore shrinks
     * the set, and the chain ends at an empty set (null) or at a usable loader.
     */
    private AdLoader obtainLoader(String cacheKey, boolean isPeek) {
        if (!loaderCache.containsKey(cacheKey)) {
            return null;
        }
        ConcurrentSkipListSet<CachedLoader> group = loaderCache.get(cacheKey);
        if (group == null || group.isEmpty()) {
            return null;
        }

        // Pruning first usually leaves a usable head; the checks below still cover an entry that
        // expires between the prune and first().
        removeExpired(group);
        if (group.isEmpty()) {
            return null;
        }

        // first() follows CachedLoader's ordering, so the lowest-ordered live entry is the one
        // returned.
        CachedLoader entry = group.first();
        AdLoader loader = entry.loader;
        if (entry.isExpired()) {
            if (SceneAdSdk.isDebug()) {
                if (cacheKey.startsWith(StringHelper.getText(""))) {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                }
            }
            group.remove(entry);

            // Retrying after removal moves on to the next entry rather than returning null while
            // usable entries remain.
            return obtainLoader(cacheKey, isPeek);
        }

        if (loader.isHasTransferShow()) {
            if (SceneAdSdk.isDebug()) {
                if (cacheKey.startsWith(StringHelper.getText(""))) {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                }
            }
            group.remove(entry);

            return obtainLoader(cacheKey, isPeek);
        }
        if (SceneAdSdk.isDebug()) {
            if (cacheKey.startsWith(StringHelper.getText(""))) {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
            }
        }

        if (SceneAdSdk.isDebug()) {
            if (cacheKey.startsWith(StringHelper.getText(""))) {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
            } else {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
            }
        }

        if (!isPeek) {
            loader.addCacheQuoteCount();
        }

        // Runs on both peek and take, overwriting the placement ECPM on the loader's statistics
        // bean with -1.0.
        loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
        return loader;
    }

    /**
     * Null loaders, and loaders whose isSupportCache() is false, are ignored. The request tags are
     * set on the loader that was passed in. The entry actually stored wraps the toCache() result
     * instead.
     */
    private void storeLoader(String cacheKey, AdLoader loader) {
        if (loader == null) {
            return;
        }

        if (!loader.isSupportCache()) {
            if (SceneAdSdk.isDebug()) {
                if (cacheKey.startsWith(StringHelper.getText(""))) {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                }
            }
            return;
        }

        AdWorker targetWorker = loader.getTargetWorker();
        if (targetWorker != null) {
            // The VAd pos-id check comes first, so a worker that is also in high-ECPM pool mode
            // only gets setVADPosIdRequest.
            if (targetWorker.isFillVAdPosIdCacheMode() || targetWorker.isLoadVAdPosIdHostRequest()) {
                loader.setVADPosIdRequest();
            } else if (targetWorker.isFillHighEcpmPoolMode()) {
                loader.setHighEcpmPoolCache();
            }
        }

        AdLoader toCacheAdLoader = loader.toCache();
        CachedLoader entry;
        ConcurrentSkipListSet<CachedLoader> group;
        // When the key exists but maps to null, a fresh set is made here and only attached to the
        // map by the put further down.
        if (loaderCache.containsKey(cacheKey)) {
            group = loaderCache.get(cacheKey);
            if (group == null) {
                group = new ConcurrentSkipListSet<>();
            }
        } else {
            group = new ConcurrentSkipListSet<>();
            loaderCache.put(cacheKey, group);
        }

        entry = CachedLoader.wrap(toCacheAdLoader);
        group.add(entry);
        // Numbering starts at 1 only when the worker is in normal mode and the loader has a
        // succeed loader, and at 0 otherwise. For example, three entries in the first case are
        // numbered 1, 2 and 3 in set order.
        int order = 0;
        if (targetWorker != null && targetWorker.isNormalMode()) {
            order = loader.getSucceedLoader() != null ? 1 : 0;
        }
        // Renumbering covers the whole set after the add, so every entry's order matches its
        // current position, not just the new entry's.
        updateImpressionOrder(group, order);

        if (SceneAdSdk.isDebug()) {
            if (cacheKey.startsWith(StringHelper.getText(""))) {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + toCacheAdLoader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + toCacheAdLoader.getPositionId());
            }
        }

        // Writing the set back also attaches the set created when an existing key mapped to null.
        loaderCache.put(cacheKey, group);

        if (SceneAdSdk.isDebug()) {
            if (cacheKey.startsWith(StringHelper.getText(""))) {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
            } else {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
            }
        }
    }

    /**
     * The given loader is wrapped in a new CachedLoader, and ConcurrentSkipListSet locates entries
     * by compareTo. Removal therefore succeeds only when that wrapper compares equal to a stored
     * entry. The success log here is written whether or not debug mode is on.
     */
    private void removeFromCache(String cacheKey, AdLoader loader) {
        if (cacheKey == null) {
            return;
        }

        if (!loaderCache.containsKey(cacheKey)) {
            return;
        }

        ConcurrentSkipListSet<CachedLoader> group = loaderCache.get(cacheKey);

        if (!group.isEmpty()) {
            CachedLoader entry = CachedLoader.wrap(loader);
            if (group.remove(entry)) {
                if (cacheKey.startsWith(StringHelper.getText(""))) {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + loader.getPositionId());
                }
            }

            if (SceneAdSdk.isDebug()) {
                if (cacheKey.startsWith(StringHelper.getText(""))) {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
                } else {
                    LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
                }
            }
        }
    }

    /**
     * Prunes expired and shown entries as a side effect. A true result means a usable entry
     * existed at check time; it does not reserve it, so a later take can still get null if another
     * thread takes that entry first.
     */
    private boolean hasLoader(String cacheKey) {
        if (cacheKey == null) {
            return false;
        }

        if (!loaderCache.containsKey(cacheKey)) {
            return false;
        }

        ConcurrentSkipListSet<CachedLoader> group = loaderCache.get(cacheKey);
        removeExpired(group);

        return group != null && !group.isEmpty();
    }

    @Override
    public void clearCacheByKey(String posId) {
        clearCache(posId);
    }

    @Override
    public void clearPrefixedCache(String posId) {
        String cacheKey = StringHelper.getText("") + posId;
        clearCache(cacheKey);
    }

    /**
     * Removing while iterating is allowed because ConcurrentSkipListSet iterators are weakly
     * consistent and never throw ConcurrentModificationException. An entry is dropped if it is
     * expired or if its loader has already been shown.
     */
    private void removeExpired(ConcurrentSkipListSet<CachedLoader> group) {
        if (group == null) {
            return;
        }

        for (CachedLoader entry : group) {
            if (entry.isExpired()) {
                group.remove(entry);
            } else if (entry.loader.isHasTransferShow()) {
                group.remove(entry);
            }
        }
    }

    /**
     * Empties the set but keeps the key in the map, so containsKey stays true and later stores
     * reuse the same set.
     */
    private void clearCache(String cacheKey) {
        if (cacheKey == null) {
            return;
        }

        if (cacheKey.startsWith(StringHelper.getText(""))) {
            LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText(""));
        } else {
            LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText(""));
        }

        if (!loaderCache.containsKey(cacheKey)) {
            return;
        }

        ConcurrentSkipListSet<CachedLoader> group = loaderCache.get(cacheKey);
        if (group == null) {
            return;
        }

        group.clear();

        if (SceneAdSdk.isDebug()) {
            if (cacheKey.startsWith(StringHelper.getText(""))) {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
            } else {
                LogUtils.logi(TAG, StringHelper.getText("") + cacheKey + StringHelper.getText("") + group.toString());
            }
        }
    }

    /**
     * Lists only keys that do not start with the prefix text. Each such key is followed by a
     * StringHelper text, the set's toString and two newlines.
     */
    public String dumpCache() {
        StringBuffer buf = new StringBuffer(StringHelper.getText(""));
        for (String posId : loaderCache.keySet()) {
            if (posId.startsWith(StringHelper.getText(""))) {
                continue;
            }

            ConcurrentSkipListSet<CachedLoader> cacheGroup = loaderCache.get(posId);
            if (cacheGroup == null) {
                continue;
            }

            buf.append(posId);
            buf.append(StringHelper.getText(""));
            buf.append(cacheGroup.toString());
            buf.append("\n");
            buf.append("\n");
        }

        return buf.toString();
    }

    /**
     * Mirror of dumpCache that lists only keys starting with the prefix text.
     */
    public String dumpPrefixedCache() {
        StringBuffer buf = new StringBuffer(StringHelper.getText(""));
        for (String posId : loaderCache.keySet()) {
            if (!posId.startsWith(StringHelper.getText(""))) {
                continue;
            }

            ConcurrentSkipListSet<CachedLoader> cacheGroup = loaderCache.get(posId);
            if (cacheGroup == null) {
                continue;
            }

            buf.append(posId);
            buf.append(StringHelper.getText(""));
            buf.append(cacheGroup.toString());
            buf.append("\n");
            buf.append("\n");
        }

        return buf.toString();
    }

    /**
     * Gives consecutive orders in iteration order, beginning at startImpressionOrder; for example,
     * a start of 0 over four entries gives 0, 1, 2 and 3. A null set is ignored.
     */
    private void updateImpressionOrder(ConcurrentSkipListSet<CachedLoader> cacheGroup, int startImpressionOrder) {
        if (cacheGroup == null) {
            return;
        }

        int index = 0;
        for (CachedLoader entry : cacheGroup) {
            entry.loader.setImpressionOrder(startImpressionOrder + index);
            ++index;
        }
    }

    private AdLoaderCacheManager() {
    }

    private static class SingletonHolder {
        private static final AdLoaderCacheManager INSTANCE = new AdLoaderCacheManager();
    }
}
