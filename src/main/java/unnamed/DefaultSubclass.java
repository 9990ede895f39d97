/*
 * Adds nothing to BaseAdDelegate, so it behaves like the base class.
 */
package unnamed;

public class DefaultSubclass extends BaseAdDelegate {

}
