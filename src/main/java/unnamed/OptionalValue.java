/*
 * Holder for a value that may be absent, in the style of java.util.Optional, where null stands for
 * empty. of accepts null and then behaves like empty(), while ofNonNull passes the value through
 * MoreObjects.checkNotNull first. Every typed getter returns the value only when its runtime type
 * is exactly that boxed type, and otherwise returns zero or false.
 */
package unnamed;

import com.obraren.app.StringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionalValue<T> {

    @Nullable
    private final T value;

    private OptionalValue() {
        this.value = null;
    }

    private OptionalValue(@Nullable T value) {
        this.value = value;
    }

    /**
     * Unlike ofNonNull, this accepts null and gives an empty holder.
     */
    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<T>(value);
    }

    @NotNull
    public static <T> OptionalValue<T> ofNonNull(@NotNull T value) {
        return new OptionalValue<T>(MoreObjects.checkNotNull(value, StringHelper.getText("")));
    }

    public static <T> OptionalValue<T> empty() {
        return new OptionalValue<T>();
    }

    public boolean isPresent() {
        return value != null;
    }

    @NotNull
    public T orElse(@NotNull T other) {
        return value != null ? value : other;
    }

    public void ifPresent(@NotNull ObjectConsumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /**
     * The function runs only when a value is present. A null result gives an empty holder, so in a
     * chain of maps every step after the first null is skipped.
     */
    public <S> OptionalValue<S> map(@NotNull Chainable<? super T, ? extends S> function) {
        return new OptionalValue<S>(value == null ? null : function.apply(value));
    }

    @Nullable
    public T get() {
        return value;
    }

    public boolean getBoolean() {
        if (value == null) {
            return false;
        }

        if (value instanceof Boolean) {
            return (boolean)value;
        }

        return false;
    }

    /**
     * Only an Integer matches: a Long or Short holding 5 gives 0 here. In the same way, getLong
     * gives 0L for an Integer and getDouble gives 0D for a Float.
     */
    public int getInt() {
        if (value == null) {
            return 0;
        }

        if (value instanceof Integer) {
            return (int)value;
        }

        return 0;
    }

    public long getLong() {
        if (value == null) {
            return 0L;
        }

        if (value instanceof Long) {
            return (long)value;
        }

        return 0L;
    }

    public double getDouble() {
        if (value == null) {
            return 0D;
        }

        if (value instanceof Double) {
            return (double)value;
        }

        return 0D;
    }
}
