package unnamed;

import android.os.Build;

/**
 * Device code and a short device description for diagnostic events.
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    public static String getCode() {
        return Build.DEVICE;
    }

    public static String getInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
