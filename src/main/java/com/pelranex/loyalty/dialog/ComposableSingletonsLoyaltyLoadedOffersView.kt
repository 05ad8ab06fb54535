/*
 * Supplies preview content that renders LoyaltyLoadedOffersView with a view model taken from the
 * preview factory.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.runtime.Composable

import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogViewModel
import com.pelranex.common.preview.ViewModelFactoryPreview

/**
 * The cast throws ClassCastException if loyaltyLoadedOffersDialog() returns any other type.
 */
object `ComposableSingletons$LoyaltyLoadedOffersViewKt` {

    // Preview content showing the loaded offers dialog
    internal val `lambda-1`: @Composable ViewModelFactoryPreview.() -> Unit = {
        LoyaltyLoadedOffersView(loyaltyLoadedOffersDialog() as LoyaltyLoadedOffersDialogViewModel)
    }
}
