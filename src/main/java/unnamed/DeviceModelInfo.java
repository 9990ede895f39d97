package unnamed;

import android.os.Build;

/**
 * Device code and a short device description for diagnostic events.
 */
public final class DeviceModelInfo {

    private DeviceModelInfo() {
    }

    public static String getCode() {
        return Build.DEVICE;
    }

    public static String getInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
