/*
 * Adds nothing to BaseAdDelegate and exposes the inherited behaviour under its own class name.
 */
package unnamed;

public class DefaultConfig extends BaseAdDelegate {
}
