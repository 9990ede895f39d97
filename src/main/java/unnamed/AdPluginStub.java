/*
 * Subclass of BaseAdDelegate that adds no members, so it behaves exactly like its base.
 */
package unnamed;

public class AdPluginStub extends BaseAdDelegate {

}
