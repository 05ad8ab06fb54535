/*
 * Shows one loyalty card in a modal screen, lets the view model adjust the window's brightness and
 * keep-screen-on flag, and saves the card to the wallet through the Pay API. Navigation data
 * arrives as JSON in the launch intent and is parsed when the view model controller is first used.
 * A wallet save goes through several steps: addCardToWallet stores the result key, checks
 * availability, and may launch the save with a fixed request code. onActivityResult then turns the
 * outcome into an AddCardToWalletResult sent back under that stored key, so addCardToWallet must
 * run first.
 */
package com.pelranex.loyalty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.addNavigationData
import com.pelranex.common.card.AddCardToWalletResult
import com.pelranex.common.card.LoyaltyCardDetailsNavigationData
import com.pelranex.common.card.LoyaltyCardDetailsNavigationDelegate
import com.pelranex.common.card.LoyaltyCardDetailsViewModel
import com.pelranex.common.card.LoyaltyCardDetailsViewModelController
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.extensions.getViewModelController
import com.pelranex.settings.SettingsActivity

@ItchInjectable
open class LoyaltyCardDetailsActivity :
    ModalPelranexViewModelActivity<
            LoyaltyCardDetailsViewModelController,
            LoyaltyCardDetailsViewModel,
            LoyaltyCardDetailsNavigationDelegate
            >(), LoyaltyCardDetailsNavigationDelegate {

    // Built on first access from the JSON that intent() attached; if the intent carries no
    // navigation data, the controller receives null.
    override val viewModelController by lazy {
        getViewModelController(
            LoyaltyCardDetailsViewModelController::class,
            getNavigationData()?.let { LoyaltyCardDetailsNavigationData.fromJson(it) },
        )
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        setupEdgeToEdge()
        updateStatusBarColor(resColor(R.color.background))
        windowInsetsController.isAppearanceLightStatusBars = true
        // Status bar icons are always set to the light-background style, while the navigation
        // bar's style comes from a boolean resource.
        windowInsetsController.isAppearanceLightNavigationBars = resBool(R.bool.navigationBarIsLight)
    }

    override val navigationBarColor: Int
        get() = R.color.background

    @Composable
    override fun ModalContent(isModal: Boolean) {
        LoyaltyCardDetailsView(viewModel)
    }

    override fun currentScreenBrightness(): Float {
        // The window's own value is returned as is, which can be negative when no override is set;
        // 1.0f is used only when there is no window.
        return window?.attributes?.screenBrightness ?: 1.0f
    }

    override fun updateScreenBrightness(brightness: Float, shouldKeepScreenOn: Boolean) {
        window?.apply {
            var layoutParams = attributes
            layoutParams?.screenBrightness = brightness
            // The attributes are assigned back because changing the read copy alone does not
            // update the window.
            attributes = layoutParams

            if (shouldKeepScreenOn) {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    companion object {
        const val googlePayTag = "GooglePay"
        /**
         * Must match the request code checked in onActivityResult, or the save result is ignored.
         */
        const val saveToGooglePayRequestCode = 1000

        /**
         * Pairs with viewModelController: the data is written as JSON here and parsed back with
         * LoyaltyCardDetailsNavigationData.fromJson.
         */
        fun intent(
            context: Context,
            navigationData: LoyaltyCardDetailsNavigationData,
        ): Intent {
            val intent = Intent(context, LoyaltyCardDetailsActivity::class.java)
            intent.addNavigationData(navigationData.toJson())
            return intent
        }
    }

    // Set by addCardToWallet and read later by updateViewModelController, so the reply reaches the
    // caller that asked for the save.
    private var navigationDataResultKey: String = ""

    override fun navigateToLandscapeLoyaltyCardDetails() { }

    override fun addCardToWallet(
        payload: String,
        navigationDataForResult: NavigationDataForResult,
    ) {
        println("GooglePay Adding card")
        navigationDataResultKey = navigationDataForResult.resultKey
        val walletClient: PayClient = Pay.getClient(this)

        // Request type 3: saving passes
        walletClient.getPayApiAvailabilityStatus(3).apply {
            addOnSuccessListener {
                println("GooglePay availability status: $it")
                // Only status 0 starts the save and only status 2 reports failure; any other
                // status sends nothing back to the view model.
                when (it) {
                    0 -> {
                        println("GooglePay Saving pass")
                        walletClient.savePassesJwt(payload, this@LoyaltyCardDetailsActivity, saveToGooglePayRequestCode)
                    }
                    2 -> {
                        updateViewModelController(false)
                    }
                    else -> {
                        // Do nothing as the availability is not known.
                    }
                }
            }
            // A failed availability check is reported the same way as an unavailable wallet, as an
            // unsuccessful result.
            addOnFailureListener {
                println("GooglePay availability status error: $it")
                updateViewModelController(false)
            }
        }
    }

    override fun dismissAndNavigateToSettings() {
        val context = this
        // The settings screen starts 500 ms later on the main looper, after finish() below has
        // already been called.
        Handler(Looper.getMainLooper()).postDelayed({
            context.startActivity(
                Intent(
                    context,
                    SettingsActivity::class.java,
                ),
            )
        }, 500)

        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes pass only through the superclass handling above.
        if (requestCode == saveToGooglePayRequestCode) {
            println("GooglePay Save pass result $resultCode")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    onAddCardToWalletSuccess()
                }
                else -> {
                    // Every result code other than RESULT_OK counts as a failure, and the error
                    // text is read from the returned intent only when it is present.
                    onAddCardToWalletFailure(data?.getStringExtra("extra_api_error_message"))
                }
            }
        }
    }

    /**
     * Call this method when successfully saving passes into Google Pay
     */
    private fun onAddCardToWalletSuccess() {
        updateViewModelController(true)
    }

    /**
     * Call this method when saving passes into Google Pay fails
     */
    private fun onAddCardToWalletFailure(errorMessage: String?) {
        println("GooglePay Unable to save pass")
        errorMessage?.apply {
            println("GooglePay API Error message: ${this.replace("\n", "")}")
        }
        updateViewModelController(false)
    }

    // For example, a successful save sends the JSON of AddCardToWalletResult(true) under the key
    // saved in addCardToWallet.
    fun updateViewModelController(success: Boolean) {
        viewModelController.handleBackData(
            navigationDataResultKey,
            AddCardToWalletResult(success).toJson(),
        )
    }
}
