/*
 * Shows the loyalty card linking view for editing a card and hosts it as a tab-navigable fragment.
 * newInstance stores the navigation data in the fragment's arguments. The lazy viewModelController
 * reads that data back from JSON and passes it to LoyaltyCardEditViewModelController, so the
 * fragment must be created through newInstance.
 */
package com.pelranex.loyalty

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.loyalty.edit.LoyaltyCardEditViewModelController
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingNavigationDelegate
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModel
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.extensions.toBundle
import com.pelranex.util.TabNavigableFragment

@ItchInjectable
class LoyaltyCardEditFragment :
    PelranexViewModelFragment<
            LoyaltyCardEditViewModelController,
            LoyaltyCardLinkingViewModel,
            LoyaltyCardLinkingNavigationDelegate,
            >(),
    LoyaltyCardLinkingNavigationDelegate,
    TabNavigableFragment {
    override val viewModelController by lazy {
        val navigationData: LoyaltyCardLinkNavigationData =
            navigationDataFromJson { LoyaltyCardLinkNavigationData.fromJson(it) }
        getViewModelController(
            LoyaltyCardEditViewModelController::class,
            navigationData,
        )
    }

    @Composable
    override fun ComposableContent(viewModel: LoyaltyCardLinkingViewModel) {
        LoyaltyCardLinkingView(viewModel)
    }

    companion object {
        fun newInstance(navigationData: LoyaltyCardLinkNavigationData): LoyaltyCardEditFragment {
            return LoyaltyCardEditFragment().apply {
                // Keeping the data in arguments lets the system recreate the fragment with the
                // same data.
                arguments = navigationData.toBundle()
            }
        }
    }

    override fun navigateToCodeVerification(navigationData: CodeValidationNavigationData) {
        // A request for code verification is handled as a back press on the host activity, and
        // nothing happens if the fragment is detached.
        activity?.onBackPressed()
    }
}
