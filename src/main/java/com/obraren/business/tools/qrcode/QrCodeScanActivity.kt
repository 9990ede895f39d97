package com.obraren.business.tools.qrcode

import android.os.Bundle
import android.os.PersistableBundle
import android.widget.LinearLayout

import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tools.base.activity.BaseTransparentActivity
import com.obraren.app.StringHelper
import com.obraren.business.R
import com.obraren.business.view.scan.CustomQrCodeScanView

import unnamed.ViewUtils

class QrCodeScanActivity : BaseTransparentActivity() {
    private var captureManager: CaptureManager? = null
    private lateinit var mDecoratedBarcodeView: DecoratedBarcodeView
    private lateinit var mCustomQrCodeScanView: CustomQrCodeScanView
    private lateinit var mBack: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scan)

        mCustomQrCodeScanView = findViewById(R.id.zxing_viewfinder_view);
        mBack = findViewById(R.id.ll_back);
        mDecoratedBarcodeView = findViewById(R.id.decoratedBarcodeView);
        ViewUtils.adaptView(mBack)
        intent?.extras?.get(StringHelper.getText(""))?.let { mCustomQrCodeScanView.initScanConfig(this@QrCodeScanActivity, it as Int) }
        intent?.extras?.get(StringHelper.getText(""))?.let { mCustomQrCodeScanView.setScanOption(it as Int) }
        captureManager = CaptureManager(this, mDecoratedBarcodeView)
        captureManager?.apply {
            initializeFromIntent(intent, savedInstanceState)
            ⶃ()
        }
        mBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.ಣ()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.ᔙ()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.ሒ()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        captureManager?.onSaveInstanceState(outState)
    }


}
