package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告展示时广告核心通知的观察者：onLoaderReady 按展示的广告源计数，reportAll 为不分广告源的统一计数
 */
public interface AdEventObserver {

    void reportAll();

    void onLoaderReady(AdLoader adLoader);
}
