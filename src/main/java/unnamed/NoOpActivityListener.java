/*
 * Activity handler that ignores every activity passed to it.
 */
package unnamed;

import android.app.Activity;

public class NoOpActivityListener implements ActivityHandler {
    @Override
    public void onActivity(Activity activity) {
        // Do nothing
    }
}
