/*
 * Shows offer details in a modal activity that is also its own navigation delegate, letting the
 * view model read and set window brightness and the keep-screen-on flag. intent() attaches the
 * navigation data as JSON, and the controller parses it back on first use. When modalsAreModal is
 * false, both system bars use the surface color with dark icons.
 */
package com.pelranex.offers

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.addNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationDelegate
import com.pelranex.common.offers.viewmodel.details.OfferDetailsViewModel
import com.pelranex.common.offers.viewmodel.details.OfferDetailsViewModelController
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class OfferDetailsActivity :
    ModalPelranexViewModelActivity<
        OfferDetailsViewModelController,
        OfferDetailsViewModel,
        OfferDetailsNavigationDelegate
    >(),
    OfferDetailsNavigationDelegate {

    // Built lazily on first access, once the launching intent is available; if no navigation data
    // was attached, null is passed to the controller.
    override val viewModelController by lazy {
        getViewModelController(
            OfferDetailsViewModelController::class,
            getNavigationData()?.let { OfferDetailsNavigationData.fromJson(it) }
        )
    }

    override fun currentScreenBrightness(): Float {
        // A negative screenBrightness means no override is set and is returned as is; 1f comes
        // back only when the window or its attributes are null.
        return window?.attributes?.screenBrightness ?: 1f
    }

    override fun updateScreenBrightness(brightness: Float, shouldKeepScreenOn: Boolean) {
        // The attributes are assigned back to the window because changing the LayoutParams object
        // alone does not apply the new brightness.
        window?.attributes = window?.attributes?.apply {
            screenBrightness = brightness
        }

        if (shouldKeepScreenOn) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @Composable
    override fun ModalContent(isModal: Boolean) {
        OfferDetailsView(viewModel)
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)

        // The base setup runs first, so these values replace its status bar color and icon
        // appearance only in the non-modal case.
        if (!resBool(R.bool.modalsAreModal)) {
            updateStatusBarColor(resColor(R.color.surface))
            // Light appearance gives dark bar icons, readable on the surface color.
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        }
    }

    override val navigationBarColor: Int get() {
        return if (!resBool(R.bool.modalsAreModal)) {
            R.color.surface
        } else {
            super.navigationBarColor
        }
    }

    companion object {
        fun intent(context: Context, navigationData: OfferDetailsNavigationData): Intent {
            val intent = Intent(context, OfferDetailsActivity::class.java)
            // This JSON is what viewModelController reads back through fromJson.
            intent.addNavigationData(navigationData.toJson())
            return intent
        }
    }
}
