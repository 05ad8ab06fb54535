/*
 * Shows a boot-error screen in a modal activity that also serves as its own navigation delegate.
 * The Compose content draws AppBootError from the view model, and onAppReady forwards to
 * gotoMainActivity. System bars are tinted with the accent color.
 */
package com.pelranex.splash

import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.appbootfailed.AppBootErrorNavigationDelegate
import com.pelranex.common.appbootfailed.AppBootErrorViewModel
import com.pelranex.common.appbootfailed.AppBootErrorViewModelController
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class AppBootErrorActivity :
    ModalPelranexViewModelActivity<AppBootErrorViewModelController, AppBootErrorViewModel, AppBootErrorNavigationDelegate>(),
    AppBootErrorNavigationDelegate {

    /**
     * Resolved lazily, so the lookup runs once, on first access, after the activity exists.
     */
    override val viewModelController: AppBootErrorViewModelController by lazy {
        this.getViewModelController(AppBootErrorViewModelController::class)
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        // Runs after the base setup so this accent status bar color overrides whatever it applied.
        updateStatusBarColor(resColor(com.pelranex.R.color.accent))
        // False asks for light navigation bar icons, which contrast with the accent background.
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    override val navigationBarColor: Int get() {
        // Returns the resource id itself, not a resolved color value as resColor gives above.
        return com.pelranex.R.color.accent
    }

    @Composable
    override fun ModalContent(isModal: Boolean) {
        // isModal is not used, so the same content shows in either mode.
        AppBootError(viewModel)
    }

    // The error screen is closed as soon as it leaves the foreground
    override fun onPause() {
        super.onPause()
        finish()
    }

    override fun onAppReady() {
        gotoMainActivity()
    }

    override fun navigateToLandscapeLoyaltyCardDetails() {
    }
}
