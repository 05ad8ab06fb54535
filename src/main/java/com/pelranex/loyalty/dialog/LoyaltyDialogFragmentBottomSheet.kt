/*
 * Shows the loyalty dialog as a bottom sheet using the non-floating layout, and acts as its own
 * navigation delegate.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelBottomSheetDialogFragment
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogNavigationDelegate
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModel
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModelController
import com.pelranex.extensions.getViewModelController

internal class LoyaltyDialogFragmentBottomSheet : PelranexViewModelBottomSheetDialogFragment<LoyaltyDialogViewModelController,
        LoyaltyDialogViewModel,
        LoyaltyDialogNavigationDelegate>(),
    LoyaltyDialogNavigationDelegate {
    override val viewModelController: LoyaltyDialogViewModelController by lazy {
        getViewModelController(requestedClass = LoyaltyDialogViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: LoyaltyDialogViewModel) {
        LoyaltyDialogView(loyaltyDialogViewModel = viewModel, isFloating = false)
    }

    override fun navigateToDeepLink(route: String) {
        // Runs the base bottom-sheet fragment's deep-link navigation first, then dismisses the
        // sheet so it does not stay open over the destination. The explicit super type selects
        // that superclass's implementation.
        super<PelranexViewModelBottomSheetDialogFragment>.navigateToDeepLink(route)
        dismiss()
    }
}
