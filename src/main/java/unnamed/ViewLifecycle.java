/*
 * Callbacks for when an implementing view is shown or hidden.
 */
package unnamed;

public interface ViewLifecycle {

    void onShow();

    void onHide();
}
