package unnamed;

/**
 * Collects one statistics or log record.
 */
public interface EventReporter {
    void report(String preStatKey, int preStatKeyType, int taskId, String entrySource, String entryExternJson);
}
