package com.obraren.business.view.scan;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.obraren.business.R;

/**
 * 扫码取景框
 */
public class CustomQrCodeScanView extends ViewfinderView {

    public CustomQrCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按扫码类型设置取景框外的遮罩
     */
    public void initScanConfig(Activity activity, int scanType) {
        setMaskColor(ContextCompat.getColor(activity, R.color.wifi_scan_mask));
    }

    /**
     * 扫描线：0 隐藏，其他显示
     */
    public void setScanOption(int option) {
        setLaserVisibility(option != 0);
    }
}
