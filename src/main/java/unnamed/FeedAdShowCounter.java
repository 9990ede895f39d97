package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 本次启动以来信息流广告（广告类型 7）的展示次数
 */
public class FeedAdShowCounter implements AdCounter {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public int getAdType() {
        return 10033;
    }

    @Override
    public void loadAd(AdLoader adLoader, CounterCallback callback) {
        if (adLoader.getPositionType() == 7) {
            callback.onResult(String.valueOf(count.incrementAndGet()));
        }
    }

    @Override
    public void increment(CounterCallback callback) {
    }
}
