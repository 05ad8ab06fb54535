/*
 * Hosts an embedded barcode scanner and hands each decoded value to ScanPresenter, which answers
 * through the Listener methods below. A scan flows from CustomCaptureManager into
 * scanPresenter.onContentScanned. The presenter may then suspend the camera and later report a
 * product, special content or a failure. A product ends the activity with a result. Special
 * content shows a confetti popup. A failure restarts scanning. The capture manager is created in
 * onCreate and must be paused, resumed and destroyed along with the activity. The presenter is
 * attached in doOnResume and detached in onPause.
 */
package com.pelranex.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.common.addNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ScanSpecialContentViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityScanBinding
import com.pelranex.presenter.scan.ScanPresenter
import com.pelranex.service.analytics.Screen
import com.pelranex.shared.LoadingDialog
import com.pelranex.shared.TintHelper

import java.io.Serializable

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

@ItchInjectable
class ScanActivity : BaseActivity(), ScanPresenter.Listener {

    companion object {
        /**
         * Extra key under which sendResult stores the scanned ProductViewData; callers read the
         * product back with this key.
         */
        const val RESULT_PRODUCT_VIEW_DATA = "productViewData"

        /**
         * Navigation data is serialized to JSON and attached only when non-null, so a null
         * argument gives a plain intent with no navigation extras.
         */
        fun intent(context: Context, navigationData: NavigationDataForResult?): Intent {
            val intent = Intent(context, ScanActivity::class.java)
            navigationData?.run { intent.addNavigationData(this.toJson()) }
            return intent
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override val navigationBarColor: Int
        get() = R.color.primary

    /**
     * Must be assigned before doOnResume or the first decoded barcode, because both call into it
     * directly.
     */
    lateinit var scanPresenter: ScanPresenter
    /**
     * Assigned by init during onCreate; every later lifecycle override uses it.
     */
    private lateinit var capture: CaptureManager
    private lateinit var progressDialog: LoadingDialog
    private lateinit var binding: ActivityScanBinding

    // activity lifecycle
    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {

        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        super.onCreate(savedInstanceState)

        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = localizedStringSource[LocalizedString.SCAN_BARCODE_TITLE]
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val statusView = binding.zxingBarcodeScanner.statusView
        // Insets the status text by four vertical margins at each side and three at the bottom;
        // with a 16px margin that is 64px left and right and 48px below.
        statusView.setPadding(binding.zxingBarcodeScanner.resDimen(R.dimen.activity_vertical_margin) * 4, 0, binding.zxingBarcodeScanner.resDimen(R.dimen.activity_vertical_margin) * 4, binding.zxingBarcodeScanner.resDimen(R.dimen.activity_vertical_margin) * 3)
        statusView.gravity = Gravity.CENTER
        binding.zxingBarcodeScanner.barcodeView.cameraSettings.focusMode = CameraSettings.FocusMode.CONTINUOUS


        // Must run before capture.onResume below, since init is what assigns capture.
        init(binding.zxingBarcodeScanner, intent)
        binding.scanBg.visibility = View.GONE

        capture.onResume()

        progressDialog = LoadingDialog(this)
        progressDialog.setDialogText(localizedStringSource[LocalizedString.SCAN_SEARCHING])

        // The warning stays hidden unless the device lacks the autofocus feature; only then does
        // it get an accent-tinted warning icon on its left and become visible.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            TintHelper.addTintedCompoundDrawables(binding.scanNoAutoFocusWarning, R.color.accent, R.drawable.icn_warning, 0, 0, 0)
            binding.scanNoAutoFocusWarning.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreenView(Screen.Scanning)
    }

    /**
     * Writes scanner options into the launching intent before initializeFromIntent reads them: a
     * beep on decode, and an unlocked orientation. Every decoded value is forwarded as text to
     * scanPresenter.onContentScanned.
     */
    private fun init(barcodeScannerView: CompoundBarcodeView, intent: Intent) {
        intent.putExtra(Intents.Scan.BEEP_ENABLED, true)
        intent.putExtra(Intents.Scan.ORIENTATION_LOCKED, false)

        capture = CustomCaptureManager(this, barcodeScannerView) { upc: String ->
            scanPresenter.onContentScanned(upc)
        }
        capture.initializeFromIntent(intent, null)
        // Starts listening for a barcode; startScan and onFailedScanning call decode again to
        // listen for the next one.
        capture.decode()
    }

    /**
     * The launching intent's extras, including any navigation data and the options added in init,
     * are copied into the result, so the caller gets back what it sent alongside the product.
     */
    private fun sendResult(productViewData: ProductViewData) {
        val resultIntent = Intent()
        resultIntent.putExtra(RESULT_PRODUCT_VIEW_DATA, productViewData)
        resultIntent.putExtras(intent)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    // lifecycle
    override fun doOnResume() {
        // The listener is attached before ready, so any callback that ready triggers already
        // reaches this screen.
        capture.onResume()
        scanPresenter.attachListener(this)
        scanPresenter.ready()
    }

    /**
     * Releases the camera, hides any open searching dialog and detaches this activity from the
     * presenter.
     */
    public override fun onPause() {
        super.onPause()
        capture.onPause()
        progressDialog.dismiss()
        scanPresenter.detachListener()
    }

    public override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    /**
     * Pausing and then resuming the capture manager restarts the camera preview for the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        capture.onPause()
        capture.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The scanner view gets the first chance at each key; default handling runs only when it
     * returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * The camera is paused before the default back handling closes the activity.
     */
    override fun onBackPressed() {
        capture.onPause()
        super.onBackPressed()
    }

    // scan presenter listener
    override fun startScan() {
        // Reopens the camera and requests another decode, resuming scanning after suspendScan.
        capture.onResume()
        capture.decode()
    }

    /**
     * Shows the searching dialog and stops the camera, so no further barcode is decoded while the
     * current one is processed.
     */
    override fun suspendScan() {
        progressDialog.show()
        capture.onPause()
    }

    override fun onScanProduct(productViewData: ProductViewData, priceValidityViewData: PriceValidityViewData) {
        progressDialog.dismiss()
        sendResult(productViewData)
    }

    /**
     * Shows the confetti popup over the scanner instead of returning a result.
     */
    override fun onScanSpecialContent(specialContentViewData: ScanSpecialContentViewData) {
        progressDialog.dismiss()
        displayConfettiView()
    }

    override fun navigateToLandscapeLoyaltyCardDetails() {}

    /**
     * Shows the error in a long snackbar, then restarts the camera and requests a new decode, so
     * the user can scan again without leaving.
     */
    override fun onFailedScanning(error: String) {
        Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
        progressDialog.dismiss()

        capture.onPause()
        capture.onResume()
        capture.decode()

    }

    /**
     * The context argument is passed back unchanged to yes or no; cancelling the dialog dismisses
     * it without calling either.
     */
    override fun askToReplaceCurrentCartPromotion(title: String, message: String, actionListener: ScanPresenter.ConfirmationDialogListener, context: Any) {
        MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .onPositive { _, _ -> actionListener.yes(context) }
                .onNegative { _, _ -> actionListener.no(context) }
                .negativeText(localizedStringSource[LocalizedString.NO])
                .positiveText(localizedStringSource[LocalizedString.YES])
                .cancelable(true)
                .theme(Theme.LIGHT)
                .cancelListener { dialog -> dialog.dismiss() }
                .show()
    }

    /**
     * The close button finishes without setResult, so the caller receives the default cancelled
     * result.
     */
    private fun displayConfettiView() {
        val confettiViewBinding = binding.successPopup
        confettiViewBinding.root.visibility = View.VISIBLE

        confettiViewBinding.closeButton.setOnClickListener {
            finish()
        }

        // Particles in accent and white launch between 75 and 95 degrees at speed 1 to 5. They
        // start from a band running 50px past each screen edge at y -50, just above the top.
        // streamFor emits 50 particles per second for 15000 ms, and each particle lives up to
        // 15000 ms and fades out.
        confettiViewBinding.confetti.build()
                .addColors(resources.getColor(R.color.accent), Color.WHITE)
                .setDirection(75.0, 95.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(15000)
                .addShapes(Shape.Square)
                .addSizes(Size(12, 2f))
                .setPosition(-50f, resources.displayMetrics.widthPixels + 50f, -50f, -50f)
                .streamFor(50, 15000)
    }
}
