package unnamed;

/**
 * Activity check callback carried by the bucket config.
 */
public interface ActivityCheckCallback {
}
