/*
 * Stateless singleton consumer that casts each accepted object to WifiStateListener, throwing
 * ClassCastException otherwise, and passes it to AppLog.access$7400; andThen delegates chaining to
 * ConsumerHelper.
 */
package unnamed;

import java.util.function.Consumer;

public final class WifiStateFailureConsumer implements ObjectConsumer {
    public static final WifiStateFailureConsumer INSTANCE = new WifiStateFailureConsumer();

    private WifiStateFailureConsumer() {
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
