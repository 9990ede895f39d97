/*
 * Adds nothing to BaseAdDelegate; all behaviour comes from the superclass.
 */
package unnamed;

public class NativeBannerAdWorker extends BaseAdDelegate {

}
