/*
 * Shows the code verification step using the same LoyaltyCardLinkingView and view model type as
 * the linking screen, with a controller built from CodeValidationNavigationData taken from the
 * fragment arguments. As its own navigation delegate, it either closes through the hosting
 * activity, passing any result key and serialized data back, or pushes LoyaltyCardEditFragment to
 * edit the code. Create instances through newInstance so the arguments hold the navigation data.
 */
package com.pelranex.loyalty

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.confirmation.LoyaltyCodeVerificationNavigationDelegate
import com.pelranex.common.loyalty.viewmodels.confirmation.LoyaltyCodeVerificationViewModelController
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModel
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.extensions.toBundle
import com.pelranex.util.TabNavigableFragment

@ItchInjectable
class LoyaltyCodeVerificationFragment : PelranexViewModelFragment<LoyaltyCodeVerificationViewModelController,
    LoyaltyCardLinkingViewModel,
    LoyaltyCodeVerificationNavigationDelegate>(),
    LoyaltyCodeVerificationNavigationDelegate,
    TabNavigableFragment {

    /**
     * Lazy, so parsing and the controller lookup happen on first access, after newInstance has set
     * the arguments.
     */
    override val viewModelController: LoyaltyCodeVerificationViewModelController by lazy {
        val navigationData = navigationDataFromJson { CodeValidationNavigationData.fromJson(it) }
        getViewModelController(
            LoyaltyCodeVerificationViewModelController::class,
            navigationData,
        )
    }

    @Composable
    override fun ComposableContent(viewModel: LoyaltyCardLinkingViewModel) {
        LoyaltyCardLinkingView(
            loyaltyCardLinkingViewModel = viewModel,
        )
    }

    override fun close(resultKey: String?, resultSerializedData: String?) {
        // If baseActivity is null, close does nothing and the result key and data are dropped.
        baseActivity?.navigateBack(resultKey, resultSerializedData, handleAfterDismiss = true)
    }

    override fun navigateToEditCode(navigationData: LoyaltyCardLinkNavigationData) {
        pushFragment(LoyaltyCardEditFragment.newInstance(navigationData))
    }

    companion object {
        fun newInstance(navigationData: CodeValidationNavigationData) =
            LoyaltyCodeVerificationFragment().apply { arguments = navigationData.toBundle() }
    }
}
