package unnamed;

import android.Manifest;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of the device: emulator, root and adb, and whether the location permission that the
 * Wi-Fi features need is granted.
 */
public class DeviceStateChecker {

    /**
     * Emulators and rooted devices are restricted.
     */
    public static boolean isRestricted() {
        return DeviceUtils.isEmulator() || DeviceUtils.isDeviceRooted();
    }

    public static boolean isSupported() {
        return !isRestricted();
    }

    public static boolean isAllowed() {
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The state as a JSON text, for statistics.
     */
    public static String getState() {
        JSONObject state = new JSONObject();
        try {
            state.put("emulator", DeviceUtils.isEmulator());
            state.put("rooted", DeviceUtils.isDeviceRooted());
            state.put("adb", DeviceUtils.isAdbEnabled());
            state.put("allowed", isAllowed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return state.toString();
    }
}
