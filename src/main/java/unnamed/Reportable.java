package unnamed;

/**
 * Marks a class that reports statistics.
 */
public interface Reportable {
}
