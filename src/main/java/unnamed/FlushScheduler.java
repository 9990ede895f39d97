package unnamed;

/**
 * Asks for a later flush of the statistics cache.
 */
public interface FlushScheduler {
    void scheduleFlush(int count);
}
