package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告核心在展示广告与统一上报时通知的观察者
 */
public interface AdEventObserver {

    void reportAll();

    void onLoaderReady(AdLoader adLoader);
}
