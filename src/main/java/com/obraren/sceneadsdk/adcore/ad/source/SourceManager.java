package com.obraren.sceneadsdk.adcore.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 已接入的广告平台及其加载器生成器
 */
public final class SourceManager {

    private static final String TAG = "SceneAdSdk_SourceManager";

    /**
     * 各平台模块的广告源与加载器生成器（类名）；未打包进应用的模块跳过
     */
    private static final String[][] MODULES = {
            {"com.obraren.sceneadsdk.csjcore.CSJSource", "com.obraren.sceneadsdk.csjcore.CSJAdLoaderGenerator"},
            {"unnamed.KuaishouSource", "unnamed.KuaishouAdLoaderGenerator"},
            {"com.obraren.sceneadsdk.mobvistacore.mobvistaSource", "com.obraren.sceneadsdk.mobvistacore.MobvistaAdLoaderGenerator"},
            {"unnamed.MeishuSource", "unnamed.MeishuAdLoaderGenerator"},
            {"com.obraren.sceneadsdk.baiducore.BaiduSource", "com.obraren.sceneadsdk.baiducore.BaiduAdLoaderGenerator"},
            {"com.obraren.sceneadsdk.umengcore.UmengSource", "com.obraren.sceneadsdk.umengcore.UmengAdLoaderGenerator"},
    };

    private static final SourceManager INSTANCE = new SourceManager();

    private final Map<String, AdSource> sources = new LinkedHashMap<>();
    private final Map<String, IAdComponentLoaderGenerator> generators = new LinkedHashMap<>();

    private SourceManager() {
    }

    public static SourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * 登记应用里存在的各平台模块
     */
    public void registerModules() {
        for (String[] module : MODULES) {
            try {
                AdSource source = (AdSource) Class.forName(module[0]).newInstance();
                IAdComponentLoaderGenerator generator =
                        (IAdComponentLoaderGenerator) Class.forName(module[1]).newInstance();
                register(source, generator);
            } catch (ReflectiveOperationException e) {
                LogUtils.logw(TAG, "no ad module " + module[0]);
            }
        }
    }

    public synchronized void register(AdSource source, IAdComponentLoaderGenerator generator) {
        String key = source.getSourceType().toUpperCase();
        sources.put(key, source);
        generators.put(key, generator);
    }

    public synchronized AdSource getSource(String sourceType) {
        return sourceType == null ? null : sources.get(sourceType.toUpperCase());
    }

    /**
     * 按配置项的平台找到广告源，由该平台的生成器创建加载器；平台未接入或类型不支持时为 null
     */
    public synchronized AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item,
                                              IAdListener listener, AdWorkerParams params, String sceneAdId) {
        AdSource source = getSource(item.getAdPlatform());
        if (source == null) {
            return null;
        }
        IAdComponentLoaderGenerator generator = generators.get(source.getSourceType().toUpperCase());
        return generator.createLoader(context, source, item, listener, params, sceneAdId);
    }
}
