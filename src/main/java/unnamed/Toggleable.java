/*
 * Can be switched on or off and exposes a current ViewState.
 */
package unnamed;

public interface Toggleable {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    ViewState getState();
}
