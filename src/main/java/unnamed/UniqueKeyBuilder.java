/*
 * All callers share one static counter, so numbers keep rising across every prefix and suffix.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以前缀和带自增序号的后缀拼接生成唯一键
 */
public class UniqueKeyBuilder {

    private static AtomicInteger sequence = new AtomicInteger(0);

    public static String buildKey(String prefix, String suffix) {
        StringBuilder keyBuilder = new StringBuilder(16);
        if (prefix != null) {
            keyBuilder.append(prefix);
            keyBuilder.append('.');
        }
        if (suffix != null) {
            keyBuilder.append(suffix);
            // The mask clears the sign bit, so the number stays non-negative after wrap-around;
            // the first call with a and b yields a.b1. A null suffix does not advance the counter.
            keyBuilder.append(sequence.incrementAndGet() & 0x7FFFFFFF);
        }
        return keyBuilder.toString();
    }
}
