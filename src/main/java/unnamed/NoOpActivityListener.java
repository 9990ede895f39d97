package unnamed;

import android.app.Activity;

public class NoOpActivityListener implements ActivityListener {
    @Override
    public void onActivity(Activity activity) {
        // Do nothing
    }
}
