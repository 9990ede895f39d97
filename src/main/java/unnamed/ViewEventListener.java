/*
 * One callback reporting a typed event on a view, with both a view position and a data position.
 */
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onItemEvent(String type, View view, int position, int dataPosition);
}
