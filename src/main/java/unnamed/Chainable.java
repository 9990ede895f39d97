package unnamed;

/** A chainable function. */
public interface Chainable<T, R> {

    /**
     * Returns a {@link Chainable} composed with {@code before} on its input side.
     */
    public <V> Chainable<V, R> compose(Chainable<? super V, ? extends T> before);

    /**
     * Returns a {@link Chainable} composed with {@code after} on its output side.
     */
    public <V> Chainable<T, V> andThen(Chainable<? super R, ? extends V> after);

    /**
     * Applies this function to the given argument.
     */
    public R apply(T t);
}
