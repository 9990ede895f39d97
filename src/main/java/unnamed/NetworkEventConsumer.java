/*
 * Singleton consumer: each value is cast to BooleanCallback, other types throw ClassCastException,
 * and it is passed to AppLog; chaining uses ConsumerHelper.
 */
package unnamed;

import java.util.function.Consumer;

public final class NetworkEventConsumer implements ObjectConsumer {

	public static final NetworkEventConsumer INSTANCE = new NetworkEventConsumer();

	private NetworkEventConsumer() {}

	@Override
	public final void accept(Object value) {
		AppLog.access$6200((BooleanCallback) value);
	}

	@Override
	public Consumer andThen(Consumer after) {
		return ConsumerHelper.andThen(this, after);
	}
}
