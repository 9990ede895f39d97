/*
 * Provides an app-wide identifier that is generated on first use, saved, and read back from the
 * xmsdk_outer_id preferences on later calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;

import java.util.UUID;

public final class OuterIdHelper {

    private OuterIdHelper() {
        throw new RuntimeException(OuterIdHelper.class.getSimpleName() + " should not be instantiated");
    }

    public static Context getAppContext() {
        return Module.get(IBaiduModule.class).getApplicationContent();
    }

    public static String getOuterId() {
        PrefsHelper prefsHelper = new PrefsHelper(getAppContext(), "xmsdk_outer_id");
        String outerId = prefsHelper.getString("outer_id");
        // A missing or an empty stored value both cause a new id to be generated.
        if (TextUtils.isEmpty(outerId)) {
            // Keeps the first 16 of the 32 hex digits of a random UUID with its dashes removed,
            // e.g. 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefsHelper.putString("outer_id", outerId);
        }
        return outerId;
    }
}
