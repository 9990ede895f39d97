package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 安全的 Toast: the toast's inner handler is wrapped by {@link CompatToast#hookToast(Toast)}.
 */
public class ToastCompat {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        CompatToast.hookToast(toast);
        return toast;
    }

    public static void show(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
