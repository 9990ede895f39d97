/*
 * Hosts a barcode-scanning screen built on the journeyapps scanner library. CaptureManager drives
 * camera decoding inside the DecoratedBarcodeView, and each lifecycle callback forwards to it. A
 * custom viewfinder is configured from integer intent extras. The back row closes the screen.
 */
package com.obraren.business.tools.qrcode

import android.os.Bundle
import android.widget.LinearLayout

import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tools.base.activity.BaseTransparentActivity
import com.obraren.app.StringHelper
import com.obraren.business.R
import com.obraren.business.view.scan.CustomQrCodeScanView

import unnamed.ViewUtils

class QrCodeScanActivity : BaseTransparentActivity() {
    /**
     * Nullable because it is created in onCreate; the lifecycle forwards use safe calls, so a
     * callback before creation does nothing.
     */
    private var captureManager: CaptureManager? = null
    private lateinit var mDecoratedBarcodeView: DecoratedBarcodeView
    private lateinit var mCustomQrCodeScanView: CustomQrCodeScanView
    private lateinit var mBack: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scan)

        mCustomQrCodeScanView = findViewById<CustomQrCodeScanView>(R.id.zxing_viewfinder_view)!!;
        mBack = findViewById<LinearLayout>(R.id.ll_back)!!;
        mDecoratedBarcodeView = findViewById<DecoratedBarcodeView>(R.id.decoratedBarcodeView)!!;
        ViewUtils.adaptView(mBack)
        // Each extra is optional and skipped when absent. A present value must be an Int,
        // otherwise the cast throws ClassCastException. The scan config is set up before the scan
        // option.
        intent?.extras?.get(StringHelper.getText(""))?.let { mCustomQrCodeScanView.initScanConfig(this@QrCodeScanActivity, it as Int) }
        intent?.extras?.get(StringHelper.getText(""))?.let { mCustomQrCodeScanView.setScanOption(it as Int) }
        captureManager = CaptureManager(this, mDecoratedBarcodeView)
        captureManager?.apply {
            // Reads scan settings from the launching intent and any saved state before decoding is
            // requested; the camera itself is driven by the onResume/onPause forwards below.
            initializeFromIntent(intent, savedInstanceState)
            decode()
        }
        mBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets CaptureManager store its own state, which initializeFromIntent receives back
        // through savedInstanceState on recreation.
        captureManager?.onSaveInstanceState(outState)
    }


}
