package unnamed;

import android.content.Context;

/**
 * The context of the infoc reporting module.
 */
public final class InfocContext {

    private static Context context;

    public static void init(Context context) {
        InfocContext.context = context.getApplicationContext();
    }
}
