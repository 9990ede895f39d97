/*
 * Adapts a Wi-Fi list and its owner into a consumer. Each accepted value is cast to a
 * ConnectionResultCallback and passed, with the stored list, to the owner's connectToWifi.
 */
package unnamed;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectionResultCallback;

import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer that passes the list and the received value
 * on to its owner.
 */
public final class WifiConnectConsumer implements ObjectConsumer {
	public final WifiConnector owner;
	public final List wifiList;

	public WifiConnectConsumer(WifiConnector owner, List wifiList) {
		this.owner = owner;
		this.wifiList = wifiList;
	}

	@Override
	public final void accept(Object connectResult) {
		// A value that is not a ConnectionResultCallback fails here with ClassCastException.
		owner.connectToWifi(wifiList, (ConnectionResultCallback) connectResult);
	}

	@Override
	public Consumer andThen(Consumer after) {
		return ConsumerHelper.andThen(this, after);
	}
}
