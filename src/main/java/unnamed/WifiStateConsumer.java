/*
 * Stateless singleton Consumer that casts each accepted object to WifiStateListener and passes it
 * to AppLog.access$4600.
 */
package unnamed;

import java.util.function.Consumer;

public final class WifiStateConsumer implements ObjectConsumer {
    public static final WifiStateConsumer INSTANCE = new WifiStateConsumer();

    private WifiStateConsumer() {
        super();
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a WifiStateListener throws ClassCastException at the cast.
        AppLog.access$4600((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        // Composition is delegated to ConsumerHelper.
        return ConsumerHelper.andThen(this, consumer);
    }
}
