/*
 * Adds no members to BaseCallback, giving ad-load callbacks their own type.
 */
package unnamed;

public interface AdLoadCallback extends BaseCallback {
}
