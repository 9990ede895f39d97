/*
 * Immutable holder for one boolean fixed at construction.
 */
package unnamed;

public class EnabledFlag {
    public final boolean enabled;
    public EnabledFlag(final boolean e) {
        this.enabled = e;
    }
}
