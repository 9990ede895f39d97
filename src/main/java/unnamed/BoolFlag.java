/*
 * Immutable holder for a single boolean fixed at construction.
 */
package unnamed;

public class BoolFlag {
    private final boolean flag;

    public BoolFlag(final boolean aFlag) {
        flag = aFlag;
    }

    public boolean getFlag() {
        return flag;
    }
}
