package com.obraren.business.fakepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.tool.core.bus.LiveDataBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Collections;

import unnamed.AdGroup;
import unnamed.WifiNetwork;
import unnamed.WifiStateHolder;

@RunWith(RobolectricTestRunner.class)
public class WiFiListFragmentTest {

    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scanResult("Weak", "00:00:00:00:00:01", "[ESS]", -85),
                scanResult("Strong", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -40),
                scanResult("Open", "00:00:00:00:00:03", "[ESS]", -60)));
    }

    private static ScanResult scanResult(String ssid, String bssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /** Opens the Wi-Fi tab page the way the program does: by its ARouter route. */
    private View openPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/business/fake/WiFiListFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page.requireView();
    }

    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.fake_wifi_list_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String ssidAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.wifi_ssid)).getText().toString();
    }

    @Test
    public void pageListsScannedNetworksStrongestFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View page = openPage();

        RecyclerView list = list(page);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Strong", ssidAt(list, 0));
        assertEquals("Open", ssidAt(list, 1));
        assertEquals("Weak", ssidAt(list, 2));
        assertEquals(View.GONE, page.findViewById(R.id.no_open_wifi_state).getVisibility());
        assertEquals(app.getString(R.string.wifi_state_not_linked), ((TextView) page.findViewById(R.id.wifi_state_tv)).getText().toString());
    }

    @Test
    public void wifiOffShowsOpenWlanState() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager.setWifiEnabled(false);
        View page = openPage();

        assertEquals(View.VISIBLE, page.findViewById(R.id.no_open_wifi_state).getVisibility());
        assertEquals(app.getString(R.string.no_open_wifi_state_icon), ((TextView) page.findViewById(R.id.state_tv)).getText().toString());
        assertEquals(0, list(page).getAdapter().getItemCount());
    }

    @Test
    public void missingLocationPermissionShowsLocationStateAndDoesNotScan() {
        View page = openPage();

        assertEquals(View.VISIBLE, page.findViewById(R.id.no_open_wifi_state).getVisibility());
        assertEquals(app.getString(R.string.no_location_permission), ((TextView) page.findViewById(R.id.state_tv)).getText().toString());
        assertEquals(0, list(page).getAdapter().getItemCount());
    }

    @Test
    public void tappingOpenNetworkConnectsWithoutPassword() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RecyclerView list = list(openPage());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_wifi_password).getVisibility());
        dialog.findViewById(R.id.dialog_connect_btn).performClick();

        WifiConfiguration config = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"Open\"", config.SSID);
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void securedNetworkAsksForPasswordBeforeConnecting() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RecyclerView list = list(openPage());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_connect_btn).performClick();
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
        assertEquals(app.getString(R.string.wifi_input_password),
                ((TextView) dialog.findViewById(R.id.dialog_connect_tip)).getText().toString());

        ((EditText) dialog.findViewById(R.id.dialog_wifi_password)).setText("secret12");
        dialog.findViewById(R.id.dialog_connect_btn).performClick();
        WifiConfiguration config = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"Strong\"", config.SSID);
        assertEquals("\"secret12\"", config.preSharedKey);
    }

    @Test
    public void connectedNetworkIsCheckedAndOpensNoDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("00:00:00:00:00:03");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(info);
        View page = openPage();

        RecyclerView list = list(page);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.wifi_link_checked).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wifi_link_checked).getVisibility());
        assertEquals(app.getString(R.string.wifi_state_linked), ((TextView) page.findViewById(R.id.wifi_state_tv)).getText().toString());
        row.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void stateButtonRescansOnceLocationIsGranted() {
        View page = openPage();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        page.findViewById(R.id.fast_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, page.findViewById(R.id.no_open_wifi_state).getVisibility());
        assertEquals(3, list(page).getAdapter().getItemCount());
    }

    @Test
    public void turningWifiOnRescansFromTheOffState() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager.setWifiEnabled(false);
        View page = openPage();

        wifiManager.setWifiEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, page.findViewById(R.id.no_open_wifi_state).getVisibility());
        assertEquals(3, list(page).getAdapter().getItemCount());
    }

    /** Two Wi-Fi pages each keep the list they were given. */
    @Test
    public void twoPagesKeepTheirOwnLists() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View scanned = openPage();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View withoutLocation = openPage();

        assertEquals(0, list(withoutLocation).getAdapter().getItemCount());
        RecyclerView list = list(scanned);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Strong", ssidAt(list, 0));
    }

    /** Posts one scanned network, with or without a stored key, the way the Wi-Fi manager posts its results. */
    private static void postNetwork(String ssid, String bssid, String key) {
        WifiNetwork network = new WifiNetwork();
        network.setSsid(ssid);
        network.setBssid(bssid);
        LiveDataBus.post(StringHelper.getText(""), WifiStateHolder.class, new WifiStateHolder(
                IWiFiState.OPEN_WIFI_WITHOUT_LINK, Collections.singletonMap(bssid, new AdGroup(network, key))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconAt(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.wifi_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** A row refreshed from a network with a stored key to one without shows the plain signal icon again. */
    @Test
    public void rowWithoutAKeyShowsThePlainIconAfterARefresh() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View page = openPage();
        postNetwork("Home", "00:00:00:00:00:04", "secret12");
        RecyclerView list = list(page);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(R.drawable.ic_wifi_no_pwd, iconAt(list, 0));

        postNetwork("Cafe", "00:00:00:00:00:05", null);
        list(page);

        assertSame(row, list.findViewHolderForAdapterPosition(0));
        assertEquals(R.drawable.ic_wifi_signal, iconAt(list, 0));
    }
}
