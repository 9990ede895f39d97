package unnamed;

import java.util.function.Consumer;

public final class WifiStateConsumer implements ObjectConsumer {
    public static final WifiStateConsumer INSTANCE = new WifiStateConsumer();

    private WifiStateConsumer() {
        super();
    }

    @Override
    public final void accept(Object obj) {
        WifiHelper$3.access$4600((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.u1c4d) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerCompat.andThen(this, consumer);
    }
}
