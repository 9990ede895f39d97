package unnamed;

/**
 * Similar to {@code java.util.function.Supplier} in Java 8.
 */
@FunctionalInterface
public interface ValueSupplier<T> {
  /**
   * Gets a result.
   *
   * @return a result
   */
  T get();
}
