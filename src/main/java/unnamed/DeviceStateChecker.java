package unnamed;

import com.blankj.utilcode.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of the device: emulator, root and adb.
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

    /**
     * USB debugging on: business ads are held back and the permission tips are shown.
     */
    public static boolean isAllowed() {
        return DeviceUtils.isAdbEnabled();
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
