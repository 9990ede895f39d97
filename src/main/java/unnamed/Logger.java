/*
 * A single-method sink for log messages that carry a numeric level and a tag.
 */
package unnamed;

public interface Logger {
    void log(int level, String tag, String msg);
}
