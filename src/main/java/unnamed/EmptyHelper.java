/*
 * Declares a package-private class that has no members.
 */
package unnamed;

class EmptyHelper {
}
