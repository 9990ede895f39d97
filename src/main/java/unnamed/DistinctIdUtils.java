package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * The distinct id under which analytics identifies this device.
 */
public class DistinctIdUtils {

    public static String getDistinctId(Context context) {
        return DeviceUtils.getUniqueDeviceId();
    }
}
