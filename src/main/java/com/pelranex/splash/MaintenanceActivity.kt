/*
 * Activity that renders MaintenanceView from the view model the base class exposes, and opens the
 * main activity once onAppReady fires. It paints the system bars with the accent color.
 */
package com.pelranex.splash

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowInsetsControllerCompat
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.common.PelranexViewModelActivity
import com.pelranex.common.maintenance.MaintenanceNavigationDelegate
import com.pelranex.common.maintenance.MaintenanceViewModel
import com.pelranex.common.maintenance.MaintenanceViewModelController
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class MaintenanceActivity : PelranexViewModelActivity<MaintenanceViewModelController, MaintenanceViewModel, MaintenanceNavigationDelegate>() {
    /**
     * Lazy, so the controller lookup runs on first read rather than at construction.
     */
    override val viewModelController: MaintenanceViewModelController by lazy { getViewModelController(MaintenanceViewModelController::class) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MaintenanceView(viewModel)
        }
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        // Accent status bar with light navigation bar appearance turned off, so the navigation
        // icons are drawn light.
        updateStatusBarColor(resColor(R.color.accent))
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    /**
     * This is a color resource ID, not a resolved color value like the resColor call above.
     */
    override val navigationBarColor: Int get() = R.color.accent

    /**
     * Leaves the maintenance screen for the main activity once the app reports ready.
     */
    override fun onAppReady() {
        gotoMainActivity()
    }

    override fun navigateToLandscapeLoyaltyCardDetails() {
        // No action required for landscape loyalty card details
    }

    override fun navigateToMaintenance() {
        // No action required for maintenance navigation
    }
}
