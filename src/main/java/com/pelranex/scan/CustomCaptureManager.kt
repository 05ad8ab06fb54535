/*
 * Subclasses the library's capture manager so that each decoded barcode goes to a supplied
 * callback instead of the default result handling.
 */
package com.pelranex.scan

import android.app.Activity

import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView

class CustomCaptureManager(activity: Activity,
                                    barcodeView: CompoundBarcodeView,
                                    private val scanResultListener: (scanValue: String) -> Unit): CaptureManager(activity, barcodeView) {

    /**
     * Passes the result's string form to the listener; the base implementation is never called.
     */
    override fun returnResult(rawResult: BarcodeResult) {
        scanResultListener(rawResult.toString())
    }
}
