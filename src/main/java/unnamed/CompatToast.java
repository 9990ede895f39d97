/*
 * Routes a Toast's internal Handler through a SafeHandler wrapper. A static block uses reflection
 * once to look up two private fields: the Toast's inner object and that object's Handler.
 * hookToast then reads the inner object and its Handler, and writes back the wrapped Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.obraren.app.StringHelper;

import java.lang.reflect.Field;

public class CompatToast extends Toast {
    private static Field toastInnerField;
    private static Field innerHandlerField;

    static {
        // 反射获取Toast内部对象及其Handler字段
        try {
            // If either lookup throws, the exception is swallowed and the field stays null.
            // hookToast then fails with a NullPointerException, which its own catch prints.
            toastInnerField = Toast.class.getDeclaredField(StringHelper.decrypt(""));
            toastInnerField.setAccessible(true);
            Class<?> innerClass = toastInnerField.getType();
            innerHandlerField = innerClass.getDeclaredField(StringHelper.decrypt(""));
            innerHandlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public CompatToast(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        try {
            Object inner = toastInnerField.get(toast);
            Handler handler = (Handler) innerHandlerField.get(inner);
            innerHandlerField.set(inner, new SafeHandler(handler));
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }
}
