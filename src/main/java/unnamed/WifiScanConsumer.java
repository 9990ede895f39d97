/*
 * Consumer bound to one AppLog: each value is cast to ScanResult, other types throw
 * ClassCastException, and it goes to onScanResult; chaining uses ConsumerHelper.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.function.Consumer;

public final class WifiScanConsumer implements ObjectConsumer {

	public final AppLog handler;

	public WifiScanConsumer(AppLog handler) { this.handler = handler; }

	@Override
	public final void accept(Object value) {
		this.handler.onScanResult((ScanResult) value);
	}

	@Override
	public Consumer andThen(Consumer after) {
		return ConsumerHelper.andThen(this, after);
	}
}
