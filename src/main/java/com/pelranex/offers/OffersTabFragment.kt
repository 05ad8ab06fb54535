/*
 * Hosts the offers home screen in a tab. The fragment renders OffersHomeView from the controller's
 * view model and serves as the controller's navigation delegate, forwarding each request to
 * Navigator or the activity. It also reads and sets window brightness and the keep-screen-on flag
 * for the controller. Loading follows visibility: each time the tab becomes visible, offers load
 * through a debouncer and onIdle runs 500 ms later. Route updates are passed to the controller as
 * a persistable string.
 */
package com.pelranex.offers

import android.view.WindowManager
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.offers.viewmodel.OffersHomeNavigationDelegate
import com.pelranex.common.offers.viewmodel.OffersHomeViewModel
import com.pelranex.common.offers.viewmodel.OffersHomeViewModelController
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.extensions.getViewModelController
import com.pelranex.loyalty.LoyaltyLinkCardActivity
import com.pelranex.navigation.Navigator
import com.pelranex.offers.past.PastOffersFragment
import com.pelranex.shared.UpdatableFragment
import com.pelranex.util.TabNavigableFragment
import com.pelranex.util.setDebounceListener

@ItchInjectable
class OffersTabFragment(
) : PelranexViewModelFragment<OffersHomeViewModelController, OffersHomeViewModel, OffersHomeNavigationDelegate>(), TabNavigableFragment,
    OffersHomeNavigationDelegate, UpdatableFragment {
    private val loadOfferDebouncer = setDebounceListener {
        viewModelController.loadOffers()
    }

    /**
     * lazy defers getViewModelController until viewModelController is first accessed, so the call
     * does not run during construction.
     */
    private val viewModelControllerLazy = lazy {
        getViewModelController(OffersHomeViewModelController::class)
    }

    override val viewModelController by viewModelControllerLazy

    override fun onBecameVisible() {
        super.onBecameVisible()
        // The load request goes out first, and onIdle is scheduled 500 ms after it. If view is
        // null, postDelayed is skipped and onIdle is not called for this visibility event.
        loadOfferDebouncer.run()
        view?.postDelayed(
            {
                viewModelController.onIdle()
            },
            500,
        )
    }

    override fun currentScreenBrightness(): Float {
        // Returns the window's current screenBrightness. If there is no activity, window or
        // attributes, the fallback is 1f.
        baseActivity?.window?.attributes?.let {
            return it.screenBrightness
        }
        return 1f
    }

    override fun updateScreenBrightness(
        brightness: Float,
        shouldKeepScreenOn: Boolean,
    ) {
        baseActivity?.window?.apply {
            // The brightness is changed on the attributes object and then assigned back, because
            // assigning attributes is what makes the window apply the new value.
            val layoutParams = attributes
            layoutParams?.screenBrightness = brightness
            attributes = layoutParams
            // The flag is set or cleared on every call, so passing false also undoes an earlier
            // keep-on request.
            if (shouldKeepScreenOn) {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    @Composable
    override fun ComposableContent(viewModel: OffersHomeViewModel) {
        // The second argument is a callback that asks the controller to refresh offers.
        OffersHomeView(viewModel, { viewModelController.refreshOffers() })
    }

    override fun navigateToLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData) {
        // Unlike the other destinations, card linking is started for a result through an activity
        // intent rather than through Navigator.
        startForResult { context ->
            LoyaltyLinkCardActivity.intent(context, navigationData)
        }
    }

    override fun navigateToLoyaltyCodeVerification(navigationDataForResult: CodeValidationNavigationData) {
        Navigator.navigateToLoyaltyCodeVerification(baseActivity, navigationDataForResult)
    }

    override fun navigateToOfferDetails(navigationData: OfferDetailsNavigationData) {
        Navigator.navigateToOfferDetails(baseActivity, navigationData)
    }

    override fun navigateToOffersExploreMore() {
        Navigator.navigateToOffersExploreMore(baseActivity)
    }

    override fun navigateToMassOfferDetails(navigationData: MassOfferDetailsNavigationData) {
        Navigator.navigateToMassOfferDetails(baseActivity, navigationData)
    }

    override fun navigateToPastOffers() {
        // Does nothing when no activity is attached.
        baseActivity?.pushFragment(PastOffersFragment())
    }

    override fun update(route: SCRATCHRoute?) {
        // A null route is ignored; otherwise only its persistableString reaches the controller.
        route ?: return
        viewModelController.update(route.persistableString)
    }
}
