/*
 * Pairs an int key and value, passed up to IntPair, with a FinderPattern payload fixed at
 * construction and a counter that starts at zero and changes only through increment.
 */
package unnamed;

final class CountingHolder extends IntPair {

    private final com.google.zxing.oned.rss.FinderPattern payload;
    private int count;

    CountingHolder(int key, int val, com.google.zxing.oned.rss.FinderPattern payload) {
        super(key, val);
        this.payload = payload;
    }

    int getCount() {
        return count;
    }

    com.google.zxing.oned.rss.FinderPattern getPayload() {
        return payload;
    }

    void increment() {
        count++;
    }
}
