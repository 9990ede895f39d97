/*
 * Persists ad configuration and ad show-count records as fastjson strings in MMKV: mostly in the
 * store named by mainStore, with per-position configs in positionStore and the ad source ID map in
 * a store of its own. Most getters decode a string, parse it and, on an exception, report the raw
 * string through StatisticsReporter as a StatisticsErrorBean. The three show-count getters never
 * return null because they rebuild missing records and maps; most config getters can return null.
 * Show-count savers serialize inside a task given to TaskExecutor.post, while config savers write
 * inline and drop exceptions silently.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.ExternalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsErrorBean;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {
    /**
     * Every store and key name here is resolved once, at class load, through StringHelper.getText;
     * a getter and its saver must use the same store and key pair, or saved values are never read
     * back.
     */
    private static final String positionStore = StringHelper.getText("");
    private static final String externalConfigKey = StringHelper.getText("");
    private static final String adSourceIdsKey = StringHelper.getText("");
    private static final String highEcpmKey = StringHelper.getText("");
    private static final String positionShowCountKey = StringHelper.getText("");
    private static final String typeShowCountKey = StringHelper.getText("");
    private static final String sourceShowCountKey = StringHelper.getText("");
    private static final String mainStore = StringHelper.getText("");
    private static final String adSourceIdMapKey = StringHelper.getText("");


    /**
     * 获取平台展示次数统计缓存（查询了）
     */
    public static SourceShowRecord getSourceShowCache() {
        // json is declared outside the try so that the catch block can attach whatever string was
        // read, possibly null, to the error report.
        String json = null;
        SourceShowRecord sourceRecordCache = null;
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            json = mmkv.decodeString(sourceShowCountKey);
            // If nothing was stored, or parsing throws, sourceRecordCache stays null and the block
            // below builds an empty record stamped with the current time.
            sourceRecordCache = JSON.parseObject(json, SourceShowRecord.class);
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        if (sourceRecordCache == null) {
            sourceRecordCache = new SourceShowRecord();
            sourceRecordCache.creationTime = System.currentTimeMillis();
            sourceRecordCache.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        // 确保map不为null
        if (sourceRecordCache.sourceShowCountMap == null) {
            // A stored record that lacks its map keeps its stored creationTime and only gets an
            // empty map, so callers can add counts without null checks.
            sourceRecordCache.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        return sourceRecordCache;
    }

    /**
     * 加密集合配置保存
     *
     * @param encryContent 引申出来适配广告id配置
     */
    public static void saveEncryptedString(String encryContent) {
        // Null or empty input is ignored, which leaves the previously stored ID list untouched.
        if (!TextUtils.isEmpty(encryContent)) {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStore);
                // The decrypted text is stored as-is under adSourceIdsKey, and
                // getAdSourceIdConfigs later parses it as a JSON array of AdSourceIDConfig; if
                // decryption throws, nothing is written and the old value stays.
                String decrypt = AdConfigParser.decryptValue(encryContent);
                mmkv.encode(adSourceIdsKey, decrypt);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 保存平台展示次数统计缓存
     */
    public static void saveSourceShowCache(SourceShowRecord sourceShowRecord) {
        // The record is serialized inside the posted task, not at call time, so changes made to
        // the same object before the task runs end up in the stored JSON.
        TaskExecutor.post(()->{
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStore);
                mmkv.encode(sourceShowCountKey, JSON.toJSONString(sourceShowRecord));
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * 获取广告类型展示次数统计缓存（查）
     */
    public static TypeShowRecord getTypeShowCache() {
        String json = null;
        TypeShowRecord typeShowCountCache = null;
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            json = mmkv.decodeString(typeShowCountKey);
            typeShowCountCache = JSON.parseObject(json, TypeShowRecord.class);
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        if (typeShowCountCache == null) {
            // 新对象，设置当前时间为创建时间
            typeShowCountCache = new TypeShowRecord();
            typeShowCountCache.creationTime = System.currentTimeMillis();
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCountCache.todayTypeShowCountMapExcludeBingo = new ConcurrentHashMap<>();
        }
        // 确保map不为null
        if (typeShowCountCache.todayTypeShowCountMap == null) {
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCountCache.totalTypeShowCountMap == null) {
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCountCache.todayTypeShowCountMapExcludeBingo == null) {
            typeShowCountCache.todayTypeShowCountMapExcludeBingo = new ConcurrentHashMap<>();
        }
        return typeShowCountCache;
    }

    /** 广告全局配置保存*/
    public static void saveGlobalConfig(GlobalConfigBean globalConfig) {
        // Null input, or a config whose configs list is null or empty, returns without writing, so
        // a previously cached global config is kept rather than being replaced by an empty one.
        if (globalConfig == null) {
            return;
        }
        List<GlobalConfigBean.ConfigItem> configs = globalConfig.configs;
        if (configs == null || configs.isEmpty()) {
            return;
        }
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            String json = JSON.toJSONString(globalConfig);
            // The value goes under the key mainStore inside the store of the same name, which is
            // exactly the pair getGlobalConfig reads.
            mmkv.encode(mainStore, json);
        } catch (Exception ignore) {
        }
    }

    /** 获取广告位展示次数统计缓存*/
    @NonNull
    public static PositionShowRecord getPositionShowCache() {
        PositionShowRecord positionShowCountCache = null;
        String json = null;
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            json = mmkv.decodeString(positionShowCountKey);
            // Unlike the other show-count getters, an empty stored string is skipped before
            // parsing and falls through to the fresh record below.
            if (!TextUtils.isEmpty(json)) {
                positionShowCountCache = JSON.parseObject(json, PositionShowRecord.class);
            }
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        if (positionShowCountCache == null) {
            // 新对象，设置当前时间为创建时间
            positionShowCountCache = new PositionShowRecord();
            positionShowCountCache.creationTime = System.currentTimeMillis();
            positionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // 确保map不为null
        if (positionShowCountCache.adPositionCurrentShowCountMap == null) {
            positionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return positionShowCountCache;
    }

    /** 广告ID映射信息获取  */
    public static Map<String, String> getAdSourceIdMap() {
        Map<String, String> map =  null;
        String json = null;
        try {
            // The ID map lives in its own MMKV store whose name equals its key, matching
            // saveAdSourceIdMap; the result is null when nothing was stored or parsing failed.
            MMKV mmkv = MmkvUtils.getMmkv(adSourceIdMapKey);
            json = mmkv.decodeString(adSourceIdMapKey, null);
            // The anonymous TypeReference keeps the generic type, so the values parse as strings
            // into a HashMap.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>(){});
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        return map;
    }

    /** 高价配置缓存保存*/
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        // Unlike saveGlobalConfig and saveExternalConfig, there is no null check here; a failed
        // write is swallowed and leaves the earlier value.
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            String json = JSON.toJSONString(highEcpmPositionConfigBean);
            mmkv.encode(highEcpmKey, json);
        } catch (Exception ignore) {
        }
    }

    /** 保存广告位展示次数统计缓存 */
    public static void savePositionShowCache(PositionShowRecord positionShowCountCache) {
        // As in saveSourceShowCache, the record is serialized only when the posted task runs.
        TaskExecutor.post(()->{
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStore);
                mmkv.encode(positionShowCountKey, JSON.toJSONString(positionShowCountCache));
            } catch (Exception ignored) {
            }
        });
    }

    /** 获取 高价配置*/
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        String json = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            json = mmkv.decodeString(highEcpmKey, null);
            // The result is null if nothing was stored or parsing failed, so callers must handle a
            // missing config.
            highEcpmPositionConfigBean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        return highEcpmPositionConfigBean;
    }

    /** 广告类型展示次数统计缓存（保存） */
    public static void saveTypeShowCache(TypeShowRecord typeShowCountCache) {
        TaskExecutor.post(()->{
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStore);
                mmkv.encode(typeShowCountKey, JSON.toJSONString(typeShowCountCache));
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * 保存广告位配置信息
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        try {
            // Each position's config is a separate entry in positionStore keyed by positionId, so
            // saving one position never touches another.
            MMKV mmkv = MmkvUtils.getMmkv(positionStore);
            mmkv.encode(positionId, JSON.toJSONString(config));
        } catch (Exception ignored) {
        }
    }

    /**
     * 保存外部配置信息
     */
    public static void saveExternalConfig(ExternalConfigBean config) {
        if (config == null) {
            return;
        }

        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            String json = JSON.toJSONString(config);
            mmkv.encode(externalConfigKey, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * 从本地缓存获取总配置
     */
    public static GlobalConfigBean getGlobalConfig() {
        String json = null;
        GlobalConfigBean globalConfigBean = null;
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            json = mmkv.decodeString(mainStore, null);
            globalConfigBean = JSON.parseObject(json, GlobalConfigBean.class);
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        return globalConfigBean;
    }

    /** 保存广告ID映射信息 */
    public static void saveAdSourceIdMap(Map<String, String> map) {
        try {
            MMKV mmkv = MmkvUtils.getMmkv(adSourceIdMapKey);
            String json = JSON.toJSONString(map);
            mmkv.encode(adSourceIdMapKey, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * 从本地缓存获取广告位配置
     *
     * @param positionId 广告位Key
     * @return 广告配置
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        String json = null;
        PositionConfigBean positionConfigBean = null;
        try {
            MMKV mmkv = MmkvUtils.getMmkv(positionStore);
            json = mmkv.decodeString(positionId, null);
            // With no stored entry the method returns null at once, skipping both the error report
            // and setCache.
            if (json == null) {
                return null;
            }
            positionConfigBean = JSON.parseObject(json, PositionConfigBean.class);
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            // The position ID goes into the report so that a bad entry can be traced to its key.
            bean.key = positionId;
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        if (positionConfigBean != null) {
            // Only a successfully parsed bean is marked with setCache(true) as coming from this
            // cache.
            positionConfigBean.setCache(true);
        }
        return positionConfigBean;
    }

    /**
     * 获取本地缓存中的广告平台ID配置
     *
     * @return 广告ID配置map(key为广告平台Key的大写形式， value为对应广告ID配置)
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        // The map is created up front, so callers get an empty map, never null, when nothing is
        // stored or parsing fails.
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            String json = mmkv.decodeString(adSourceIdsKey);

            List<AdSourceIDConfig> configs = JSON.parseArray(json, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if (config.platform != null) {
                        // Keys are upper-cased platform names and entries with a null platform are
                        // skipped; if two entries differ only in case, e.g. "abc" and "ABC", both
                        // map to "ABC" and the later one in the list wins.
                        map.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Unlike the other getters, a parse failure here is not reported; the map built so far is
        // returned.
        return map;
    }

    /**
     * 从本地缓存获取外部配置
     */
    public static ExternalConfigBean getExternalConfig() {
        String json = null;
        ExternalConfigBean externalConfig = null;
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStore);
            json = mmkv.decodeString(externalConfigKey, null);
            externalConfig = JSON.parseObject(json, ExternalConfigBean.class);
        } catch (Exception e) {
            StatisticsErrorBean bean = new StatisticsErrorBean();
            bean.content = json;
            bean.message = StringHelper.getText("");
            StatisticsReporter.reportSerialized(bean);
        }
        return externalConfig;
    }

    /**
     * The JSONField names fix the stored JSON keys, so sourceShowCountMap is persisted as
     * "todaySourcesShowCountMap"; renaming the Java field keeps stored data readable, but changing
     * the annotation name would leave older records with a null map.
     */
    public static class SourceShowRecord {
        @JSONField(name = "creationTime") public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap") public ConcurrentHashMap<String, Integer> sourceShowCountMap;
    }

    public static class PositionShowRecord {
        @JSONField(name = "creationTime") public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap") public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * The three maps are keyed by Integer ad type; creationTime is set only when getTypeShowCache
     * builds a fresh record.
     */
    public static class TypeShowRecord {
        @JSONField(name = "creationTime") public long creationTime;
        @JSONField(name = "todayTypeShowCountMap") public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        /**
         * The JSON key differs from the field name; if this annotation name changes, older stored
         * records parse with a null map, which getTypeShowCache then replaces with an empty one.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi") public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingo;
        @JSONField(name = "totalTypeShowCountMap") public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

}
