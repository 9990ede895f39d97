package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Consumer 组合
 */
public final class ConsumerHelper {

    private ConsumerHelper() {
    }

    /**
     * A consumer that gives each value to first and then to after.
     */
    public static <T> Consumer<T> andThen(Consumer<T> first, Consumer<? super T> after) {
        Objects.requireNonNull(after);
        return value -> {
            first.accept(value);
            after.accept(value);
        };
    }
}
