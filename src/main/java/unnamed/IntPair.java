/*
 * Immutable pair of ints with value equality on both fields, printed as first(second).
 */
package unnamed;

public class IntPair {

    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) {
            return false;
        }

        IntPair otherInterval = (IntPair) o;
        return this.first == otherInterval.first && this.second == otherInterval.second;
    }

    @Override
    public final int hashCode() {
        // XOR hash: equal pairs hash alike, but (1,2) and (2,1) both give 3, and any (n,n) gives
        // 0.
        return first ^ second;
    }

    @Override
    public final String toString() {
        return first + "(" + second + ")";
    }

    public final int getSecond() {
        return second;
    }

    public final int getFirst() {
        return first;
    }
}
