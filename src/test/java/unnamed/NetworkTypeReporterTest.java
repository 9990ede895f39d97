package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeReporterTest {

    private final List<String> messages = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onWebMessage(WebMessageEvent event) {
        if ("AppNetworkTrafficChanged".equals(event.getData().getFlag())) {
            messages.add(event.getData().getMessage());
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        NetworkSpeedMonitor.getInstance().stop();
    }

    private void setActiveNetwork(ConnectivityManager cm, int type) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    }

    private boolean hasMessage(String part) {
        for (String m : messages) {
            if (m.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void reportsWifiAtStartAndMobileAfterConnectivityChange() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        shadowOf(wifi.getConnectionInfo()).setSSID("HomeNet");
        setActiveNetwork(cm, ConnectivityManager.TYPE_WIFI);
        EventBus.getDefault().register(this);

        NetworkTypeReporter.getInstance(app).init();
        assertTrue(messages.toString(), hasMessage("\"type\":\"WiFi\"") && hasMessage("\"name\":\"HomeNet\""));

        setActiveNetwork(cm, ConnectivityManager.TYPE_MOBILE);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(messages.toString(), hasMessage("\"type\":\"Mobile\"") && hasMessage("NETWORK_4G"));
    }
}
