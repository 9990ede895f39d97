package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 本次启动以来激励视频广告（广告类型 6）的展示次数
 */
public class RewardVideoShowCounter implements AdCounter {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public int getAdType() {
        return 10031;
    }

    @Override
    public void loadAd(AdLoader adLoader, CounterCallback callback) {
        if (adLoader.getPositionType() == 6) {
            callback.onResult(String.valueOf(count.incrementAndGet()));
        }
    }

    @Override
    public void increment(CounterCallback callback) {
    }
}
