/*
 * Hosts the loyalty card linking screen. It reads LoyaltyCardLinkNavigationData from its
 * arguments, builds the view model controller from that data, and renders LoyaltyCardLinkingView
 * with the resulting view model. The fragment is its own navigation delegate, so the controller's
 * request to verify a code pushes LoyaltyCodeVerificationFragment. Create instances through
 * newInstance so the arguments carry the navigation data that the lazy controller parses later.
 */
package com.pelranex.loyalty

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingNavigationDelegate
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModel
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.extensions.toBundle
import com.pelranex.util.TabNavigableFragment

/**
 * The fragment where the user links their loyalty card
 */
@ItchInjectable
class LoyaltyCardLinkingFragment :
    PelranexViewModelFragment<
        LoyaltyCardLinkingViewModelController,
        LoyaltyCardLinkingViewModel,
        LoyaltyCardLinkingNavigationDelegate,
        >(),
    LoyaltyCardLinkingNavigationDelegate,
    TabNavigableFragment {

    /**
     * Lazy, so the navigation data is parsed and the controller is looked up only on first access,
     * not when the fragment is constructed.
     */
    override val viewModelController: LoyaltyCardLinkingViewModelController by lazy {
        val navigationData = navigationDataFromJson { LoyaltyCardLinkNavigationData.fromJson(it) }
        getViewModelController(
            LoyaltyCardLinkingViewModelController::class,
            navigationData,
        )
    }

    @Composable
    override fun ComposableContent(viewModel: LoyaltyCardLinkingViewModel) {
        LoyaltyCardLinkingView(loyaltyCardLinkingViewModel = viewModel)
    }

    override fun navigateToCodeVerification(navigationData: CodeValidationNavigationData) {
        pushFragment(LoyaltyCodeVerificationFragment.newInstance(navigationData))
    }

    companion object {
        /**
         * Serializes the navigation data into the fragment arguments as a Bundle, where the lazy
         * viewModelController reads it back.
         */
        fun newInstance(navigationData: LoyaltyCardLinkNavigationData) = LoyaltyCardLinkingFragment().apply { arguments = navigationData.toBundle() }
    }
}
