package unnamed;

/**
 * Common super-type of the callback marker interfaces.
 */
public interface BaseCallback {
}
