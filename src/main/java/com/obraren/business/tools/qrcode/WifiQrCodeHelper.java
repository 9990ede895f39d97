/*
 * Scans Wi-Fi QR codes and offers to connect. A start call stores the request code and extras on
 * the shared instance and asks for permission. A grant, or a return from settings, builds the scan
 * intent from the top activity. The scan activity's result is passed to onScanResult, which pulls
 * out the SSID and password and opens ConnectWiFiDialog. Calls overlap through these shared
 * fields, so a second start before the permission callback replaces the pending arguments.
 */
package com.obraren.business.tools.qrcode;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obraren.app.StringHelper;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;
import com.obraren.tool.utils.SwitchableLogUtils;
import com.obraren.toolutil.log.LogUtil;

import java.util.List;
import java.util.Map;

import unnamed.AppDialogUtils;
import unnamed.PageRouter;
import unnamed.QrScanBuilder;
import unnamed.WifiInfoHolder;

public class WifiQrCodeHelper {

    private static final String HEADER_WIFI = StringHelper.getText("");
    private static final String SSID_PREFIX = StringHelper.getText("");
    private static final String PASSWORD_PREFIX = StringHelper.getText("");

    // 二维码Wi-Fi字段分隔符
    private String separator = StringHelper.getText("");
    public static final int WIFI_SCAN_TYPE = 1;

    private static final int DEFAULT_REQUEST_CODE = -1;
    /**
     * Written by startScanForResult and read later by the permission callbacks, not passed through
     * them.
     */
    private int requestCode = DEFAULT_REQUEST_CODE;
    private Map<String, Object> extras = null;

    private static WifiQrCodeHelper INSTANCE;

    /**
     * One-shot launcher: it is cleared after one launch, so setScanLauncher must be called again
     * before each scan that should use it.
     */
    private ActivityResultLauncher<Intent> scanLauncher;

    /**
     * 启动扫码页面
     */
    private void launchScanActivity(int requestCode, Map<String, Object> extras) {
        QrScanBuilder qrScanBuilder = new QrScanBuilder(ActivityUtils.getTopActivity())
                .setScanType(QrScanBuilder.TYPE_WIFI)
                .setMode(0)
                .setBeepEnabled(true)
                .setCaptureActivity(QrCodeScanActivity.class);
        if (extras != null && extras.size() > 0) {
            for (String key : extras.keySet()) {
                qrScanBuilder.addExtra(key, extras.get(key));
            }
        }
        // Only 1 to 65534 is passed on; the default -1, or 0, keeps the builder's own code and
        // only logs.
        if (requestCode > 0 && requestCode < 65535) {
            qrScanBuilder.setRequestCode(requestCode);
        } else {
            SwitchableLogUtils.logInfo(StringHelper.getText(""));
        }
        // Without a launcher the builder starts the scan itself from the top activity.
        if (scanLauncher != null) {
            scanLauncher.launch(qrScanBuilder.createScanIntent());
            scanLauncher = null;
        } else {
            qrScanBuilder.initiateScan();
        }
    }

    /**
     * Gates the scan on permission. Grant and return from settings launch it with the stored
     * arguments. Denial shows a toast and guides to settings.
     */
    private void requestScanPermission() {
        PermissionHelper.requestPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                launchScanActivity(requestCode, extras);
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                PageRouter.showToast(AppDialogUtils.getApplication(), StringHelper.getText(""));

                // The two lists are checked apart, so guideToSettings may run twice for one
                // denial.
                if (permissionsDenied.size() > 0) {
                    PermissionHelper.guideToSettings(permissionsDenied);
                }

                if (permissionsDeniedForever.size() > 0) {
                    PermissionHelper.guideToSettings(permissionsDeniedForever);
                }
            }

            @Override
            public void onDeniedRetry(long nextRequestTimestamp, List<String> permissionsDenied) {
                PageRouter.showToast(AppDialogUtils.getApplication(), StringHelper.getText(""));
            }

            @Override
            public void onShouldShowRationale(@NonNull List<String> permissions) {

            }

            @Override
            public void onSettingsBack() {
                launchScanActivity(requestCode, extras);
            }
        }, 172800000L /* 48 小时 */, PermissionHelper.PermissionMode.ALWAYS);
    }

    public static WifiQrCodeHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WifiQrCodeHelper();
        }
        return INSTANCE;
    }

    public void startScan() {
        startScanForResult(DEFAULT_REQUEST_CODE, null);
    }

    public void startScanWithCode(int requestCode) {
        startScanForResult(requestCode, null);
    }

    public void startScanWithExtras(Map<String, Object> extras) {
        startScanForResult(DEFAULT_REQUEST_CODE, extras);
    }

    /**
     * Each start variant ends here; null or empty extras are skipped when the intent is built.
     */
    public void startScanForResult(int requestCode, Map<String, Object> extras) {
        this.requestCode = requestCode;
        this.extras = extras;
        requestScanPermission();
    }

    public void onScanResult(int resultCode, @Nullable Intent data) {
        IntentResult qrScanResult = IntentIntegrator.parseActivityResult(resultCode, data);
        // No contents, such as a cancelled scan, only logs and shows nothing.
        if (qrScanResult.getContents() == null) {
            LogUtil.debug(this, StringHelper.getText(""));
        } else {
            String wifiCode = qrScanResult.getContents();
            // 二维码内容含有Wi-Fi密码，不写入日志
            LogUtil.debug(this, StringHelper.getText(""));

            // All three markers must appear somewhere in the text; if any is missing, a toast is
            // shown and no dialog.
            if (!(wifiCode.contains(HEADER_WIFI) && wifiCode.contains(SSID_PREFIX) && wifiCode.contains(PASSWORD_PREFIX))) {
                //不是Wi-Fi二维码
                PageRouter.showToast(AppDialogUtils.getApplication(), StringHelper.getText(""));
                return;
            }

            WifiInfoHolder info = new WifiInfoHolder();
            // separator goes to String.split, so it is read as a regular expression. A field with
            // the SSID marker that does not start with the password marker sets ssid. Any other
            // field with the password marker sets password. The value is the text after the
            // marker's first occurrence, and a later match overwrites an earlier one.
            String[] split = wifiCode.split(separator);
            for (String s : split) {
                if (s.contains(SSID_PREFIX) && !s.startsWith(PASSWORD_PREFIX)) {
                    int prefixLength = SSID_PREFIX.length();
                    info.ssid = s.substring(s.indexOf(SSID_PREFIX) + prefixLength);
                } else if (s.contains(PASSWORD_PREFIX)) {
                    int prefixLength = PASSWORD_PREFIX.length();
                    info.password = s.substring(s.indexOf(PASSWORD_PREFIX) + prefixLength);
                }
            }

            // Only ssid and password are parsed, so info.type and any field no segment matched
            // keep WifiInfoHolder's initial values.
            ConnectWiFiDialog connectWiFiDialog = new ConnectWiFiDialog(ActivityUtils.getTopActivity(),
                    info.type,
                    info.ssid,
                    info.password,
                    -1);
            connectWiFiDialog.show();
        }
    }

    /**
     * 设置扫码启动器
     */
    public WifiQrCodeHelper setScanLauncher(ActivityResultLauncher<Intent> scanLauncher) {
        // Returns this so it chains between getInstance and a start call.
        this.scanLauncher = scanLauncher;
        return this;
    }
}
