/*
 * Shows the loyalty dialog as a floating dialog using the floating layout, and acts as its own
 * navigation delegate; otherwise it matches the bottom-sheet variant.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogNavigationDelegate
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModel
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModelController
import com.pelranex.extensions.getViewModelController

internal class LoyaltyDialogFragmentFloating : PelranexViewModelDialogFragment<LoyaltyDialogViewModelController,
        LoyaltyDialogViewModel,
        LoyaltyDialogNavigationDelegate>(),
    LoyaltyDialogNavigationDelegate {
    override val viewModelController: LoyaltyDialogViewModelController by lazy {
        getViewModelController(requestedClass = LoyaltyDialogViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: LoyaltyDialogViewModel) {
        LoyaltyDialogView(loyaltyDialogViewModel = viewModel, isFloating = true)
    }

    override fun navigateToDeepLink(route: String) {
        // Runs the base dialog fragment's deep-link navigation first, then dismisses this dialog
        // so it closes once the route is opened.
        super<PelranexViewModelDialogFragment>.navigateToDeepLink(route)
        dismiss()
    }
}
