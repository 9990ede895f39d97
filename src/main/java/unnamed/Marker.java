/*
 * Declares no members of its own; implementing it means implementing BaseCallback.
 */
package unnamed;

public interface Marker extends BaseCallback {
}
