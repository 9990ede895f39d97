package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 一个广告计数：把计数类型对应的取值交给回调上报
 */
public interface AdCounter {

    /**
     * 计数类型，上报时与取值一起发送
     */
    int getAdType();

    /**
     * 一个广告展示时
     */
    void loadAd(AdLoader adLoader, CounterCallback callback);

    /**
     * 统一上报时
     */
    void increment(CounterCallback callback);

    interface CounterCallback {
        void onResult(String value);
    }
}
