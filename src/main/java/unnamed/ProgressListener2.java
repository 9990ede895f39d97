package unnamed;

/**
 * Progress callback carried by the bucket config.
 */
public interface ProgressListener2 {
}
