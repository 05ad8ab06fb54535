/*
 * Hosts the checkout loyalty screen as a Compose-based view-model fragment. It supplies its
 * controller, renders CheckoutLoyaltyView with the view model, and serves as its own navigation
 * delegate for opening loyalty card linking.
 */
package com.pelranex.checkout

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.checkout.CheckoutLoyaltyNavigationDelegate
import com.pelranex.common.checkout.CheckoutLoyaltyViewModelController
import com.pelranex.common.checkout.viewmodel.CheckoutLoyaltyViewModel
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.extensions.getViewModelController
import com.pelranex.loyalty.LoyaltyLinkCardActivity

@ItchInjectable
class CheckoutLoyaltyFragment :
    PelranexViewModelFragment<CheckoutLoyaltyViewModelController, CheckoutLoyaltyViewModel, CheckoutLoyaltyNavigationDelegate>(),
    CheckoutLoyaltyNavigationDelegate {

    /**
     * Lazy, so the controller lookup happens on first access and not during fragment construction.
     */
    override val viewModelController: CheckoutLoyaltyViewModelController by lazy {
        getViewModelController(CheckoutLoyaltyViewModelController::class)
    }

    override fun navigateToLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData) {
        // Builds the link-card intent from the context that startForResult supplies and the given
        // navigation data.
        startForResult { LoyaltyLinkCardActivity.intent(it, navigationData) }
    }

    @Composable
    override fun ComposableContent(viewModel: CheckoutLoyaltyViewModel) {
        CheckoutLoyaltyView(viewModel)
    }
}
