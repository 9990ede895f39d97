/*
 * A launch handler whose canHandle rejects every context and match.
 */
package unnamed;

import android.content.Context;

public class NoOpInterceptor extends AbstractLaunchHandler {

    @Override
    public boolean canHandle(Context context, String match) {
        return false;
    }
}
