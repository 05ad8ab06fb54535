/*
 * Drives a store details screen by binding a StoreDetailsView to store data loaded through
 * StoreController and reporting results to a StoreDetailsListener. The flow starts with load,
 * which renders the summary, subscribes to the store details and caches them so that refresh can
 * redraw without another request. The view calls back into this class for directions, phone and
 * favorite taps, and a favorite tap first checks the authentication state before calling the
 * service. After a favorite change, the class may open a Voila dialog, and it also acts as the
 * navigation delegate for the Voila use case.
 */
package com.pelranex.stores

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.controller.AccountController
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.StoreController
import com.pelranex.controller.deeplinking.DeepLinkingController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.StoreDetailViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl
import com.pelranex.core.LocalizedString
import com.pelranex.model.AuthenticationState
import com.pelranex.routes.RouteBuilder
import com.pelranex.service.analytics.Screen
import com.pelranex.shared.BaseViewController
import com.pelranex.shared.TintHelper
import com.pelranex.usecase.voila.VoilaNavigationUseCase
import com.pelranex.util.Toaster
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate

/**
 * The lateinit collaborators are filled by AndroidScope injection in init, so they are only usable
 * after construction.
 */
@ItchInjectable
class StoreDetailsViewController(private val baseActivity: BaseActivity,
                                 private val storeDetailsView: StoreDetailsView,
                                 private val storeDetailsListener: StoreDetailsListener) : BaseViewController(),
                                                                                           CFC2VoilaNavigationDelegate,
                                                                                           StoreDetailsView.StoreDetailsViewListener {

    interface StoreDetailsListener {
        fun onStoreDetailsLoaded(storeDetailViewData: StoreDetailViewData,
                                 storeSummaryViewData: StoreSummaryViewData)

        fun onStoreFavoriteClicked(storeId: String)
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the nullable
     * fields below with "= null" are assigned after inject and this listener registration have
     * already run.
     */
    init {
        AndroidScope.get().inject(this)
        storeDetailsView.setStoreDetailsViewListener(this)
    }

    /**
     * Cached by subscribeToDetails so that refresh can repopulate the view without fetching again.
     */
    private var storeDetailViewData: StoreDetailViewData? = null
    private var formattedDistance: String? = null
    internal lateinit var storeController: StoreController
    internal lateinit var shoppingListController: ShoppingListController
    internal lateinit var accountController: AccountController
    /**
     * Set by load and read by every click handler; onDirectionClicked and onPhoneClicked throw
     * IllegalStateException through checkNotNull if this is still null.
     */
    internal var storeSummaryViewData: StoreSummaryViewData? = null
    internal lateinit var localizedStringSource: LocalizedStringSource
    internal lateinit var analyticsController: AnalyticsController
    internal lateinit var deepLinkingController: DeepLinkingController
    internal lateinit var voilaNavigationUseCase: VoilaNavigationUseCase
    internal lateinit var navigateToCFC2SSOUseCaseCommonToCore: NavigateToSSOUseCaseCommonToCore

    /**
     * Entry point for a store. It draws the summary at once, passing true where refresh passes
     * false, shows the loading indicator and then subscribes for full details. The details request
     * is made only when the summary has a storeId, and the screen view is tracked either way.
     */
    fun load(storeSummaryViewData: StoreSummaryViewData, formattedDistance: String) {
        this.storeSummaryViewData = storeSummaryViewData
        this.formattedDistance = formattedDistance
        storeDetailsView.initialize(storeSummaryViewData, formattedDistance, true)
        baseActivity.showDelayedLoadingIndicator()
        storeSummaryViewData.storeId?.let {
            subscribeToDetails(it)
        }
        analyticsController.trackScreenView(Screen.StoreDetail)
    }

    /**
     * The subscription is bound to subscriptionManager and results are moved to the UI thread
     * before any view is touched.
     */
    private fun subscribeToDetails(storeId: String) {
        storeController.getStore(storeId)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager) { eventData ->
                baseActivity.hideLoadingIndicator()
                // The loading indicator is hidden for every event, so a failure still clears it
                // and is then shown as a Snackbar with the error message.
                if (eventData.isSuccess) {
                    val details = eventData.result
                    details?.let { storeDetailViewData ->
                        this.storeDetailViewData = storeDetailViewData
                        storeDetailsView.populateStoreDetail(storeDetailViewData)
                        // The listener callback and the favorite button both need the summary, so
                        // they are skipped if storeSummaryViewData is null.
                        storeSummaryViewData?.let {
                            storeDetailsListener.onStoreDetailsLoaded(storeDetailViewData, it)
                            setupFavoriteButton(storeDetailsView.binding.storeDetailsFavoriteContainer, storeDetailsView.binding.storeDetailsFavorite, it.canBeFavoriteStore(), it.isFavoriteStore)
                        }
                    }
                } else {
                    Snackbar.make(storeDetailsView, eventData.error.localizedMessage, Snackbar.LENGTH_LONG).show()
                }
            }
    }

    /**
     * The button has three states. A store that cannot be a favorite hides the container. A
     * current favorite shows the "is favorite" text with an accent-tinted icon. Any other store
     * shows the "set favorite" text with a light-text tint.
     */
    private fun setupFavoriteButton(favoriteContainer: ViewGroup,
                                    favorite: TextView,
                                    canBeFavoriteStore: Boolean,
                                    isFavoriteStore: Boolean) {
        if (canBeFavoriteStore) {
            if (isFavoriteStore) {
                favorite.text = localizedStringSource.get(LocalizedString.STORE_DETAILS_IS_FAVORITE)
                TintHelper.addTintedCompoundDrawables(favorite, R.color.accent, R.drawable.ic_favourite, 0, 0, 0)
            } else {
                favorite.text = localizedStringSource.get(LocalizedString.STORE_DETAILS_SET_FAVORITE)
                TintHelper.addTintedCompoundDrawables(favorite, R.color.brandLightText, R.drawable.ic_favourite, 0, 0, 0)
            }
            ViewHelper.setVisibilityAnimated(favoriteContainer, true)
        } else {
            ViewHelper.setVisibilityAnimated(favoriteContainer, false)
        }
    }

    private fun onFavoriteClicked(favoriteContainer: ViewGroup, favorite: TextView) {
        // first() takes one authentication state per tap, so later state changes do not replay the
        // click.
        accountController.getAuthenticationState().first().subscribe(subscriptionManager) { authState ->
            if (authState == AuthenticationState.logged_in) {
                setUserFavoriteStore(favoriteContainer, favorite)
                    .onSuccess { event ->
                        when {
                            // A false result means nothing changed, for example when the store was
                            // already the favorite, so the Voila dialog is only considered after
                            // the service reports true.
                            event.isSuccess && event.result == true -> {
                                storeSummaryViewData?.storeId?.let {
                                    storeDetailsListener.onStoreFavoriteClicked(it)
                                }
                                storeSummaryViewData?.storeId?.let { showVoilaDialogIfNeeded(it) }
                            }
                        }
                    }
            } else {
                // Users who are not logged in are sent to login with an empty route, and the
                // favorite is not set.
                baseActivity.navigateToLogin(RouteBuilder.empty(), Screen.StoreLocator)
            }
        }
    }

    /**
     * Redraws from cached data after a configuration change, with no new request; the details and
     * the listener callback are only replayed once details have loaded.
     */
    fun refresh() {
        storeDetailsView.onConfigurationChanged()
        multiLet(storeSummaryViewData, formattedDistance) { summary, distance ->
            storeDetailsView.initialize(summary, distance, false)
            storeDetailViewData?.let { details ->
                storeDetailsView.populateStoreDetail(details)
                storeDetailsListener.onStoreDetailsLoaded(details, summary)
            }
        }
    }

    /**
     * Returns a promise whose result says whether the favorite was newly set. An already favorite
     * store resolves immediately with false and makes no service call or loading indicator.
     */
    private fun setUserFavoriteStore(favoriteContainer: ViewGroup,
                                     favorite: TextView): SCRATCHPromise<CallbackResultViewData<Boolean>> {
        // Already the favorite store: resolve with false without calling the service
        if (storeSummaryViewData?.isFavoriteStore == true) {
            return SCRATCHPromise.resolved(CallbackResultViewDataImpl(false))
        }
        baseActivity.showDelayedLoadingIndicator()
        // Only the first event of the service stream is wrapped, and it is delivered on the UI
        // thread.
        return SCRATCHPromise.fromSingle(storeController.setFavoriteStore(storeSummaryViewData)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .first())
            .onSuccess { setFavoriteStoreEvent ->
                if (setFavoriteStoreEvent.isSuccess) {
                    storeSummaryViewData?.let { storeSummary ->
                        storeSummary.storeId?.let {
                            storeDetailsListener.onStoreFavoriteClicked(it)
                        }
                        setupFavoriteButton(favoriteContainer, favorite, storeSummary.canBeFavoriteStore(), true)
                        storeSummaryViewData = storeSummary.copy()
                    }
                } else if (setFavoriteStoreEvent.hasErrors()) {
                    // A toast is shown only when the event carries errors, and an unsuccessful
                    // event without errors is silent.
                    baseActivity.showToastMessage(Toaster.error(setFavoriteStoreEvent.error.localizedMessage))
                }
                // Runs after both branches, so the indicator shown above is always cleared once
                // the event arrives.
                baseActivity.hideLoadingIndicator()
            }

    }

    override fun onDirectionClicked() =
        with(checkNotNull(storeSummaryViewData)) {
            // Builds a geo URI that centers on the coordinates and searches the address. For
            // example, latitude 45.5 and longitude -73.6 give "geo:45.5,-73.6?q=" followed by the
            // address, a plus sign and the postal code and province.
            val uri = Uri.parse("geo:$latitude,$longitude?q=$address+$postalCodeAndProvince")

            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // Restricting the intent to the Google Maps package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which the catch below turns
                // into a Snackbar.
                setPackage("com.google.android.apps.maps")
            }

            try {
                baseActivity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Snackbar.make(storeDetailsView, localizedStringSource.get(LocalizedString.STORE_DIRECTIONS_ERROR), Snackbar.LENGTH_LONG).show()
            }
        }

    override fun onPhoneClicked() =
        with(checkNotNull(storeSummaryViewData)) {
            // A null or empty number ignores the tap completely, with no tracking and no intent.
            if (!phoneNumber.isNullOrEmpty()) {
                analyticsController.trackPhoneCallToStore(name, phoneNumber)
                try {
                    IntentUtil.sendPhoneIntent(baseActivity, checkNotNull(phoneNumber))
                } catch (e: ActivityNotFoundException) {
                    Snackbar.make(storeDetailsView, localizedStringSource.get(LocalizedString.STORE_DETAIL_CANNOT_CALL), Snackbar.LENGTH_LONG).show()
                }
            }
        }

    override fun onFavouriteClicked(favoriteContainer: ViewGroup, favorite: TextView) =
        onFavoriteClicked(favoriteContainer, favorite)

    /**
     * Called back by VoilaNavigationUseCase, which receives this object as its delegate in
     * onVoilaShopButtonClicked.
     */
    override fun navigateToVoilaSSO(ssoNavigationDataCore: SSONavigationDataCore) {
        baseActivity.navigateToVoilaSSO(ssoNavigationDataCore)
    }

    override fun onVoilaShopButtonClicked() {
        voilaNavigationUseCase.navigateToVoila(this)
    }

    private fun showVoilaDialogIfNeeded(storeId: String) {
        // A new Voila area use case is created from the service locator on each call.
        val voilaAreaUseCase = ServiceLocatorHolder.serviceLocator.createVoilaAreaUseCase()
        Promise.from(voilaAreaUseCase.isStoreInsideVoilaArea(storeId), null).onSuccess { voilaAvailabilityState ->
            if (voilaAvailabilityState.type != VoilaAvailabilityType.NOT_AVAILABLE) {
                val data = VoilaDialogNavigationData(
                    type = VoilaDialogType.FAVORITE_STORE_POSTAL_CODE,
                    postalCode = voilaAvailabilityState.displayInfo,
                    originScreen = com.pelranex.common.analytics.Screen.StoreLocator
                )
                baseActivity.navigateToVoilaDialog(data)
            }
        }
    }
}
