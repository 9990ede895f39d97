package unnamed;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

/**
 * 扫码页面启动参数：在 IntentIntegrator 之上加扫码类型与模式
 */
public class QrScanBuilder extends IntentIntegrator {

    public static final int TYPE_WIFI = 1;
    public static final String EXTRA_SCAN_TYPE = "QR_SCAN_TYPE";
    public static final String EXTRA_SCAN_MODE = "QR_SCAN_MODE";

    public QrScanBuilder(Activity activity) {
        super(activity);
    }

    /**
     * 扫码类型；WiFi 只识别二维码
     */
    public QrScanBuilder setScanType(int scanType) {
        addExtra(EXTRA_SCAN_TYPE, scanType);
        if (scanType == TYPE_WIFI) {
            setDesiredBarcodeFormats(QR_CODE);
        }
        return this;
    }

    public QrScanBuilder setMode(int mode) {
        addExtra(EXTRA_SCAN_MODE, mode);
        return this;
    }

    @Override
    public QrScanBuilder setBeepEnabled(boolean enabled) {
        super.setBeepEnabled(enabled);
        return this;
    }

    @Override
    public QrScanBuilder setCaptureActivity(Class<?> captureActivity) {
        super.setCaptureActivity(captureActivity);
        return this;
    }
}
