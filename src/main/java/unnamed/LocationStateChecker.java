/*
 * Reports whether location can be used, as one of three int codes. On Android M and later it first
 * checks a system feature through the package manager, then asks the LocationManager through two
 * mapped checks; below M it returns STATE_OK without checking anything. Each outcome is logged at
 * debug level under TAG.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obraren.app.StringHelper;

/**
 * Provides location state information
 */
public class LocationStateChecker {

    /**
     * State OK
     */
    public static final int STATE_OK = 1000;
    /**
     * Required system feature is missing
     */
    public static final int ERROR_FEATURE_MISSING = 1111;
    /**
     * Location service is disabled
     */
    public static final int ERROR_LOCATION_DISABLED = 1112;

    private final static String TAG = "";

    /**
     * Returns whether the provider named by this StringHelper text is enabled, autoboxing the
     * result of isProviderEnabled.
     */
    static Boolean access$4600(LocationManager manager) {
        return manager.isProviderEnabled(StringHelper.getText(""));
    }

    /**
     * Same shape as access$4600 but with its own StringHelper text for the provider name.
     */
    static Boolean access$4900(LocationManager manager) {
        return manager.isProviderEnabled(StringHelper.getText(""));
    }

    /**
     * Checks location state.
     *
     * @return Either
     * {@link LocationStateChecker#STATE_OK}
     * or
     * {@link LocationStateChecker#ERROR_FEATURE_MISSING}
     * or
     * {@link LocationStateChecker#ERROR_LOCATION_DISABLED}.
     */
    public static int checkLocationState(@NonNull Context context) {
        // Both checks sit inside this guard, so on devices below M the method always reaches
        // STATE_OK whatever the feature or service state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!context.getPackageManager().hasSystemFeature(StringHelper.getText(""))) {
                Log.d(TAG,StringHelper.getText(""));
                return ERROR_FEATURE_MISSING;
            }
            // The feature test runs first, so a device lacking the feature gets
            // ERROR_FEATURE_MISSING even when location is also off.
            if (!isLocationEnabled(context)) {
                Log.d(TAG,StringHelper.getText(""));
                return ERROR_LOCATION_DISABLED;
            }
        }
        Log.d(TAG, StringHelper.getText(""));
        return STATE_OK;
    }

    private static boolean isLocationEnabled(@NonNull Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(StringHelper.getText(""));
        // The result is true if either mapper yields true; the second OptionalValue chain runs
        // only when the first yields false, because || short-circuits.
        return OptionalValue.of(locationManager).map(LocationManagerMapper.INSTANCE).getBoolean()
                || OptionalValue.of(locationManager).map(LocationProviderMapper.INSTANCE).getBoolean();
    }
}
