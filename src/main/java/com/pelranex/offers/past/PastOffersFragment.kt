/*
 * Shows past offers by passing the view model to PastOffersView for rendering. The fragment is
 * also its own PastOffersNavigationDelegate, so a request to open an offer's details goes straight
 * to Navigator with the hosting activity.
 */
package com.pelranex.offers.past

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.pastoffers.PastOffersNavigationDelegate
import com.pelranex.common.offers.viewmodel.pastoffers.PastOffersViewModel
import com.pelranex.common.offers.viewmodel.pastoffers.PastOffersViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.navigation.Navigator

@ItchInjectable
class PastOffersFragment : PelranexViewModelFragment<PastOffersViewModelController, PastOffersViewModel, PastOffersNavigationDelegate>(), PastOffersNavigationDelegate {

    /**
     * Resolved lazily on first access, so the controller lookup runs once and not while the
     * fragment is being constructed.
     */
    override val viewModelController by lazy {
        this.getViewModelController(PastOffersViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: PastOffersViewModel) {
        PastOffersView(viewModel)
    }

    override fun navigateToOfferDetails(navigationData: OfferDetailsNavigationData) {
        Navigator.navigateToOfferDetails(baseActivity, navigationData)
    }
}
