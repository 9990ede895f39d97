/*
 * Null-based counterparts of java.util.Optional operations that act directly on a possibly null
 * reference instead of wrapping it. Each method treats null as the empty case. The consumer,
 * mapper, predicate and suppliers run only when their result is needed. requireValue and
 * orElseThrow throw rather than return null.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class Optionals {

    private Optionals() {
        // Throws even when the constructor is reached through reflection.
        throw new AssertionError("shouldn't be instantiated");
    }

    public static <T> void ifPresent(final T target, final Consumer<? super T> consumer) {
        if (target != null) {
            consumer.accept(target);
        }
    }

    /**
     * The annotation lets the Checker Framework treat the argument as non-null after a true
     * result.
     */
    @EnsuresNonNullIf(result = true, expression = "#1")
    public static boolean nonNull(final Object target) {
        return target != null;
    }

    public static <T> T orElse(final T target, final T alternative) {
        return target != null ? target : alternative;
    }

    public static <T> T orElseGet(final T target, final Supplier<? extends T> who) {
        return target != null ? target : who.get();
    }

    public static <T> T requireValue(final T target) {
        if (target == null) {
            throw new NoSuchElementException("No value present");
        }

        return target;
    }

    public static <T, U> U map(final T target, final Function<? super T, ? extends U> mapper) {
        // Returns null both for a null target and when the mapper itself returns null.
        return target != null ? mapper.apply(target) : null;
    }

    public static <T> T filter(final T target, final Predicate<? super T> predicate) {
        if (target == null) {
            return null;
        } else {
            return predicate.test(target) ? target : null;
        }
    }

    public static <T, X extends Throwable> T orElseThrow(final T target, final Supplier<? extends X> provider) throws X {
        if (target == null) {
            // The supplier runs only on a null target, so a non-null call never builds the
            // exception.
            throw provider.get();
        }
        return target;
    }
}
