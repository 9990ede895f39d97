/*
 * Keeps one process-wide reporter. After init, it works out the connection kind, a detail string
 * and the carrier class, and passes them with the formatted traffic total from NetworkSpeedMonitor
 * to NetworkTrafficNotifier. Reports run at init, whenever NetworkStateReceiver signals a change
 * and whenever the speed monitor calls its listener. On Wi-Fi without coarse location permission,
 * it first asks for that permission and reports again once it is granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.obraren.ridewind.trafficStats.Receiver.NetworkStateReceiver;

public class NetworkTypeReporter {
    public static final int UNICOM = 1;
    public static final int TELECOM = 2;
    public static final int MOBILE = 3;

    private final Context appContext;
    private static NetworkTypeReporter instance;
    /**
     * True while a location request is pending, so repeated reports do not stack requests.
     */
    private boolean requestingPermission;
    /**
     * Once the user denies the request, later reports skip asking and take the Wi-Fi branch that
     * reads the app name.
     */
    private boolean permissionDenied;

    private NetworkTypeReporter(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private void reportNetworkState() {
        String networkType;
        // A one-element array holds the detail string. It stays "" when offline or while the
        // permission is first being requested.
        final String[] ssid = {""};
        if (NetworkUtils.isConnected()) {
            if (NetworkUtils.isWifiConnected()) {
                networkType = "WiFi";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED && !permissionDenied) {
                    // A report that arrives while the request is open returns without notifying.
                    if (requestingPermission) return;
                    requestingPermission = true;
                    PermissionUtils.permission("LOCATION")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    requestingPermission = false;
                                    // Runs the whole report again now that the permission check
                                    // passes.
                                    reportNetworkState();
                                }

                                @Override
                                public void onDenied() {
                                    requestingPermission = false;
                                    permissionDenied = true;
                                }
                            })
                            .request();
                } else {
                    ssid[0] = AppLog.getAppName(appContext);
                }
            } else {
                networkType = "Mobile";
                // On mobile data the detail is the name of the NetworkUtils network type.
                ssid[0] = NetworkUtils.getNetworkType().name();
            }
        } else {
            networkType = "无网络连接";
        }

        NetworkTrafficNotifier.notifyTraffic(
                networkType,
                ssid[0],
                NetworkSpeedMonitor.getInstance().getFormattedTotal(),
                getOperatorType(DeviceInfoUtils.getOperatorCode(appContext))
        );
    }

    /**
     * Maps an operator code by prefix. "46000" or "46002" gives MOBILE (3), "46001" gives UNICOM
     * (1) and "46003" gives TELECOM (2). Null, empty or other codes give 0.
     */
    private int getOperatorType(String mnc) {
        if (TextUtils.isEmpty(mnc)) return 0;
        if (mnc.startsWith("46000") || mnc.startsWith("46002")) return MOBILE;
        if (mnc.startsWith("46001")) return UNICOM;
        if (mnc.startsWith("46003")) return TELECOM;
        return 0;
    }

    private void registerNetworkListener() {
        reportNetworkState();
        NetworkStateReceiver.register(appContext, this::reportNetworkState);
    }

    /**
     * Only the first call's context is used, and only its application context is kept.
     */
    public static NetworkTypeReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkTypeReporter.class) {
                if (instance == null) {
                    instance = new NetworkTypeReporter(context);
                }
            }
        }
        return instance;
    }

    private void listenNetworkChanges() {
        NetworkSpeedMonitor.getInstance().setListener(this::reportNetworkState);
    }

    /**
     * Starts the speed monitor and sets its listener before the first report and the receiver
     * registration, so reports begin with the monitor already running.
     */
    public void init() {
        NetworkSpeedMonitor.getInstance().start();
        listenNetworkChanges();
        registerNetworkListener();
    }
}
