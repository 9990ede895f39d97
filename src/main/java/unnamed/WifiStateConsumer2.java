package unnamed;

import java.util.function.Consumer;

public final class WifiStateConsumer2 implements ObjectConsumer {
    public static final WifiStateConsumer2 INSTANCE = new WifiStateConsumer2();

    private WifiStateConsumer2() {
    }

    @Override
    public final void accept(Object T) {
        AppLog.access$7400((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener) T);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerHelper.andThen(this, consumer);
    }
}
