package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * 广告收益：每次展示的ecpm（异步给出），并作为计数上报展示的ecpm
 */
public class AdRevenueManager implements AdCounter {

    private static final AdRevenueManager INSTANCE = new AdRevenueManager();

    public interface EcpmCallback {
        void onEcpm(BigDecimal ecpm);
    }

    private AdRevenueManager() {
    }

    public static AdRevenueManager getInstance() {
        return INSTANCE;
    }

    /**
     * 在后台线程给出一次展示的ecpm：广告源的价格，没有价格时为 0
     */
    public void getEcpmAsync(int positionType, String sourceType, String positionId, double ecpm, EcpmCallback callback) {
        TaskExecutor.post(() -> callback.onEcpm(ecpm > 0 ? BigDecimal.valueOf(ecpm) : BigDecimal.ZERO));
    }

    @Override
    public int getAdType() {
        return 10028;
    }

    @Override
    public void loadAd(AdLoader adLoader, CounterCallback callback) {
        getEcpmAsync(adLoader.getPositionType(), adLoader.getSource().getSourceType(), adLoader.getPositionId(),
                adLoader.getEcpm(), ecpm -> callback.onResult(ecpm.toPlainString()));
    }

    @Override
    public void increment(CounterCallback callback) {
    }
}
