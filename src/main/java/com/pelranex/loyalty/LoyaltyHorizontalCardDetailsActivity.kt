/*
 * Shows loyalty card details in the landscape layout as a subclass of the card details activity,
 * building its view-model controller lazily from JSON navigation data in the intent. onCreate
 * creates the orientation listener, and each onResume subscribes to reversed-landscape changes and
 * forwards them to the view model, tying the subscription to cancellableManager.
 * navigateToLandscapeLoyaltyCardDetails and closeLandscapeLoyaltyCardDetails share the isClosing
 * flag. The two brightness methods read and set the window's brightness and keep-screen-on flag.
 */
package com.pelranex.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.R
import com.pelranex.common.addNavigationData
import com.pelranex.common.card.LoyaltyCardDetailsNavigationData
import com.pelranex.common.card.LoyaltyCardDetailsViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.navigation.Navigator
import com.pelranex.util.OrientationListener

@ItchInjectable
class LoyaltyHorizontalCardDetailsActivity : LoyaltyCardDetailsActivity() {
    private lateinit var orientationListener: OrientationListener
    /**
     * Only closeLandscapeLoyaltyCardDetails sets this, and navigateToLandscapeLoyaltyCardDetails
     * opens a new landscape screen only once it is true.
     */
    private var isClosing: Boolean = false

    override val viewModelController: LoyaltyCardDetailsViewModelController by lazy {
        getViewModelController(
            requestedClass = LoyaltyCardDetailsViewModelController::class,
            navigationData = getNavigationData()?.let<String, LoyaltyCardDetailsNavigationData>() { navigationDataJson ->
                LoyaltyCardDetailsNavigationData.fromJson(navigationDataJson)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onResume, which subscribes to this listener; reading the lateinit
        // field earlier would throw.
        orientationListener = OrientationListener(this)
    }

    override fun onResume() {
        super.onResume()

        orientationListener.isOrientationLandscapeReversed().subscribe(cancellableManager) { isLandscapeReversed ->
            viewModelController.viewModel.onDeviceOrientationChanged(isLandscapeReversed)
        }
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        windowInsetsController.isAppearanceLightNavigationBars = resBool(
            R.bool.navigationBarIsLight
        )
    }

    override val navigationBarColor: Int get() {
        return R.color.background
    }

    @Composable
    override fun ModalContent(isModal: Boolean) {
        LoyaltyHorizontalCardDetailsView(viewModel)
    }

    override fun navigateToLandscapeLoyaltyCardDetails() {
        if (isClosing) {
            Navigator.navigateToLandscapeLoyaltyCardDetails(this)
        }
    }

    override fun closeLandscapeLoyaltyCardDetails() {
        isClosing = true
        finishAfterTransition()
    }

    override fun currentScreenBrightness(): Float {
        // Returns full brightness when the activity has no window.
        return window?.attributes?.screenBrightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    }

    override fun updateScreenBrightness(brightness: Float, shouldKeepScreenOn: Boolean) {
        val window = window ?: return
        val attributes = window.attributes
        attributes.screenBrightness = brightness
        // The attributes are assigned back so the window applies the changed brightness.
        window.attributes = attributes
        if (shouldKeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        fun intent(context: Context, navigationData: LoyaltyCardDetailsNavigationData): Intent {
            return Intent(context, LoyaltyHorizontalCardDetailsActivity::class.java).apply {
                // With CLEAR_TOP, if an instance is already in the task, the activities above it
                // are cleared instead of a second copy being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addNavigationData(navigationData.toJson())
            }
        }
    }
}
