/*
 * Launch handler that declines every context and string.
 */
package unnamed;

import android.content.Context;

public class StubChecker extends AbstractLaunchHandler {
   @Override
    public boolean canHandle(Context context, String str) {
        return false;
    }
}
