/*
 * Drives the offers home screen. It feeds the view model with streams for loyalty identity, home
 * offers, mass offers, past offers and the banner promotion, and it turns user taps into
 * navigation calls posted on the UI queue. A loading flag combined from four sources is paired
 * with a refresh subject to give separate full-loading and pull-to-refresh states, and the refresh
 * flag is cleared when loading ends. A refresh reloads identity and offers, then loads pending
 * offers and may open a dialog that reports how many were loaded. Login and card-linking results
 * come back through handleBackData under two result keys, and both of them, as well as a linking
 * route, read the current identity to choose the next linking step.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bannerpromotions.usecase.BannerPromotionUseCase
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.helper.Routes
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.isUnavailable
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingResultData
import com.pelranex.common.notifications.usecase.NotificationPermissionDialogUseCase
import com.pelranex.common.offers.usecase.LoadPendingOffersUseCase
import com.pelranex.common.offers.usecase.MassOfferViewData
import com.pelranex.common.offers.usecase.OfferContext
import com.pelranex.common.offers.usecase.OfferHomeUseCase
import com.pelranex.common.offers.usecase.OfferUseCase
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.usecase.OffersShoppingListUseCase
import com.pelranex.common.offers.usecase.PastOffersUseCase
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.header.OffersHeaderProgressBarAnimationCoordinatorImpl
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Each injection gets a new instance through the Koin factory annotation, and the UI and
 * background dispatch queues are picked by their names.
 */
@Factory
class OffersHomeViewModelController(
    private val i18N: I18N,
    private val loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    private val loyaltyAccountStatusUseCase: LoyaltyAccountStatusUseCase,
    private val offerHomeUseCase: OfferHomeUseCase,
    private val offerUseCase: OfferUseCase,
    private val pastOffersUseCase: PastOffersUseCase,
    private val bannerPromotionUseCase: BannerPromotionUseCase,
    private val loadPendingOffersUseCase: LoadPendingOffersUseCase,
    private val notificationDialogUseCase: NotificationPermissionDialogUseCase,
    analyticsUseCase: AnalyticsUseCase,
    dateFormatter: DateFormatter,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
    @Named("DISPATCH_QUEUE_BACKGROUND") private val operationDispatchQueue: TrikotDispatchQueue,
    topBarUseCase: TopBarUseCase,
    private val offersShoppingListUseCase: OffersShoppingListUseCase,
    private val settingsRepository: SettingsRepository,
) : BaseViewModelController<OffersHomeViewModel, OffersHomeNavigationDelegate>(Screen.Offers, analyticsUseCase) {

    /**
     * Result key sent with the card linking and code verification navigations; when it comes back,
     * handleBackData parses the linking result.
     */
    private val cardLinkingResultKey = "OffersViewModelController_cardLinking"
    /**
     * Result key sent with the login navigation; when it comes back, routeLinkingFlow checks the
     * linking state again for the newly logged-in identity.
     */
    private val loginResultKey = "OffersViewModelController_login"

    /**
     * The top bar title is the translated offers tab label in upper case, and the view model
     * shares this controller's cancellable manager and navigation delegate provider.
     */
    override val viewModel = OffersHomeViewModelImpl(
        i18N = i18N,
        dateFormatter = dateFormatter,
        cancellableManager = cancellableManager,
        topBarViewData = topBarUseCase.getTopBar(i18N[KWordTranslation.TAB_BAR_ITEM_OFFERS].uppercase()),
        offerHomeUseCase = offerHomeUseCase,
        analyticsUseCase = analyticsUseCase,
        navigationDelegateProvider = navigationDelegateProvider
    )

    /**
     * Only identity emissions that hold a non-null LoyaltyIdentityViewData.Value reach the header
     * animation, so null emissions and any other identity case are dropped.
     */
    private val animationCoordinator = OffersHeaderProgressBarAnimationCoordinatorImpl(
        i18N = i18N,
        loyaltyIdentity = offerHomeUseCase.loyaltyIdentity.map { it.value }
            .filterNotNull()
            .filter { it is LoyaltyIdentityViewData.Value }
            .map { it as LoyaltyIdentityViewData.Value }
    )

    /**
     * This is true while any of identity, home offers, mass offers or banner promotion is pending;
     * for example, loaded offers with a banner that is still pending give true.
     */
    private val contentIsLoading = safeCombine(
        offerHomeUseCase.loyaltyIdentity,
        offerHomeUseCase.homeOffers,
        offerHomeUseCase.massOffers,
        bannerPromotionUseCase.getBannerPromotion().asPublisher(),
    ).map { (loyaltyState, homeOffersState, massOffersState, bannerState) ->
        loyaltyState.isPending() || homeOffersState.isPending() || massOffersState.isPending() || bannerState.isPending()
    }

    /**
     * refreshOffers sets this, and the contentIsLoading subscriber in onCreate clears it; it
     * decides whether a load is shown as full loading or as pull-to-refresh.
     */
    private val isRefreshing = Publishers.behaviorSubject(initialValue = false)

    /**
     * Main-dispatcher scope that is used for the notification permission dialog and for pending
     * offer loading.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate() {
        // Both loading flags come from the same pair of values. Loading with no refresh gives
        // isLoading true and isRefreshing false. Loading during a refresh gives isLoading false
        // and isRefreshing true. When nothing is loading, both are false. The offer, mass, past
        // and banner streams are subscribed on the background queue and delivered on the UI queue.
        viewModel.bindContent(
            isLoading = safeCombine(contentIsLoading, isRefreshing).map { (contentIsLoading, refreshing) ->
                contentIsLoading && !refreshing
            },
            isRefreshing = safeCombine(contentIsLoading, isRefreshing).map { (contentIsLoading, refreshing) ->
                contentIsLoading && refreshing
            },
            animationCoordinator = animationCoordinator,
            loyaltyIdentity = offerHomeUseCase.loyaltyIdentity,
            isLoyaltyDisconnected = loyaltyAccountStatusUseCase.accountStatus.map { it.isUnavailable },
            offers = offerHomeUseCase.homeOffers.subscribeOn(operationDispatchQueue)
                .observeOn(uiThreadDispatchQueue),
            massOffers = offerHomeUseCase.massOffers.subscribeOn(operationDispatchQueue)
                .observeOn(uiThreadDispatchQueue),
            pastOffers = pastOffersUseCase.pastOffers.subscribeOn(operationDispatchQueue)
                .observeOn(uiThreadDispatchQueue),
            bannerPromotion = bannerPromotionUseCase.getBannerPromotion().asPublisher()
                .subscribeOn(operationDispatchQueue).observeOn(uiThreadDispatchQueue),
            offerTapAction = ::onOfferTapped,
            offerListTapAction = ::onOfferListTapped,
            exploreMoreAction = ::onExploreMore,
            massOfferButtonAction = ::massOfferButtonAction,
            massOfferTermsConditionsAction = ::massOfferTermsAndConditionsAction,
            pastOffersAction = ::onSeePastOffers,
            linkCardAction = ::onLinkCard,
            loginAction = ::onLogin,
            onCodeVerification = ::onCodeVerification
        )

        // Ends the pull-to-refresh state once content has finished loading
        contentIsLoading.subscribe(cancellableManager) {
            // If this flag stayed true after a refresh, every later load would be shown as
            // pull-to-refresh instead of full loading.
            if (!it) {
                isRefreshing.value = false
            }
        }
    }

    override fun onAppearFirst() {
        super.onAppearFirst()

        // The base first-appear handling runs first; then the dialog use case decides, using the
        // main scope and the current delegate, whether to prompt for notification permission.
        notificationDialogUseCase.showPermissionDialogIfNeeded(coroutineScope, navigationDelegateProvider())
    }

    /**
     * Syncs the home use case to the latest loyalty identity but does not refresh identity or
     * offers the way refreshOffers does.
     */
    fun onIdle() {
        offerHomeUseCase.updateToLatestLoyaltyIdentity()
    }

    /**
     * The count is kept in settings so that an undisplayed count survives. A nonzero fresh count
     * overwrites the stored one, and the stored value is then read, reset and shown. For example,
     * if load returns 0 while 4 is stored, the dialog shows 4; if load returns 2, the dialog shows
     * 2.
     */
    fun loadOffers() {
        coroutineScope.launch {
            val loadedOffersQuantity = loadPendingOffersUseCase.load()
            if (loadedOffersQuantity > 0) {
                settingsRepository.lastUnseenLoadedOffersQuantity = loadedOffersQuantity
            }

            val lastUnseenLoadedOffersQuantity = settingsRepository.lastUnseenLoadedOffersQuantity
            if (lastUnseenLoadedOffersQuantity > 0) {
                // The stored count is reset before the dialog is posted, so the next call does not
                // report the same offers again.
                settingsRepository.lastUnseenLoadedOffersQuantity = 0
                uiThreadDispatchQueue.dispatch {
                    // Navigation is posted to the UI dispatch queue and does nothing when no
                    // delegate is available.
                    navigationDelegateProvider()?.navigateToLoadedOffersDialog(
                        LoadedOffersNavigationData(loadedOffersQuantity = lastUnseenLoadedOffersQuantity)
                    )
                }
            }
        }
    }

    /**
     * The refresh flag is set before any reload starts, so the pending states that follow show as
     * pull-to-refresh. Identity is refreshed and synced, then offers are refreshed. A successful
     * offer refresh goes on to load pending offers, and the finished callback is attached with
     * finally so the caller learns when the offer refresh settles.
     */
    fun refreshOffers(finished: () -> Unit = {}) {
        isRefreshing.value = true

        loyaltyIdentityUseCase.refresh()
        offerHomeUseCase.updateToLatestLoyaltyIdentity()
        offerUseCase.refresh()
            .onSuccess {
                loadOffers()
            }
            .finally(finished)
    }

    internal fun onExploreMore() {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToOffersExploreMore()
        }
    }

    /**
     * Opens the mass offer's button URL on the UI queue. It tracks loyalty_mass_offer_clicked with
     * the button label as content, and that tracking runs immediately on the calling thread.
     */
    internal fun massOfferButtonAction(massOffer: MassOfferViewData) {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToUrl(massOffer.buttonUrl)
        }
        (analyticsUseCase as AnalyticsRepository).track(
            name = "loyalty_mass_offer_clicked",
            content = massOffer.buttonLabel
        )
    }

    /**
     * Uses the same event name as the button action, but the content is the translated terms and
     * conditions label, so the two clicks differ only by content.
     */
    internal fun massOfferTermsAndConditionsAction(massOffer: MassOfferViewData) {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToMassOfferDetails(
                MassOfferDetailsNavigationData(termsAndConditions = massOffer.termsAndConditions)
            )
        }
        (analyticsUseCase as AnalyticsRepository).track(
            name = "loyalty_mass_offer_clicked",
            content = i18N[KWordTranslation.OFFER_DETAILS_TERMS_AND_CONDITIONS]
        )
    }

    /**
     * The details navigation receives only the offer index and its context, not the offer data
     * itself.
     */
    internal fun onOfferTapped(offerIndex: Int, offerContext: OfferContext) {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToOfferDetails(
                OfferDetailsNavigationData(
                    offerIndex = offerIndex,
                    offerContext = offerContext
                )
            )
        }
    }

    internal fun onSeePastOffers() {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToPastOffers()
        }
    }

    /**
     * Does nothing when the offer has no keyword for the list; otherwise the shopping list use
     * case updates the favorite list directly with the current delegate, outside the UI queue.
     */
    internal fun onOfferListTapped(offerViewData: OfferViewData) {
        offerViewData.keywordForList?.let {
            offersShoppingListUseCase.updateFavoriteShoppingList(it,navigationDelegate)
        }
    }

    /**
     * The login result returns under loginResultKey, and handleBackData then starts the linking
     * flow.
     */
    internal fun onLogin() {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToGigya(
                GigyaNavigationData.Login(
                    postLoginResult = NavigationDataForResult(
                        resultKey = loginResultKey
                    ),
                    screen = Screen.Offers
                )
            )
        }
    }

    /**
     * The origin is the screen passed to the base class, so the linking flow can tell it came from
     * this screen.
     */
    internal fun onLinkCard() {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToLoyaltyCardLinking(
                LoyaltyCardLinkNavigationData(resultKey = cardLinkingResultKey, origin = screen)
            )
        }
    }

    /**
     * Reads the identity once. filterIsData skips states that are not data, first takes one value,
     * and the action runs on the UI queue. The subscription is bound to cancellableManager.
     */
    private fun getIdentity(action: (LoyaltyIdentityViewData) -> Unit) {
        loyaltyIdentityUseCase.loyaltyIdentity
            .filterIsData()
            .first()
            .observeOn(uiThreadDispatchQueue)
            .subscribe(cancellableManager) { action(it.value) }
    }

    /**
     * The base class handles the result first; keys other than the two declared here get no extra
     * handling.
     */
    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        super.handleBackData(resultKey, resultSerializedData)
        if (resultKey == cardLinkingResultKey) {
            handleCardLinkingBackData(resultSerializedData)
        } else if (resultKey == loginResultKey) {
            routeLinkingFlow()
        }
    }

    /**
     * Any route containing the loyalty_card_linking segment goes through routeLinkingFlow, so the
     * current identity decides which screen opens, and an identity outside the three handled cases
     * opens nothing.
     */
    override fun update(route: String) {
        super.update(route)
        if (Routes.containsSegment("loyalty_card_linking", route)) {
            routeLinkingFlow()
        }
    }

    /**
     * Parses the JSON result. A success toast appears only when linking succeeded, and a failed
     * linking shows nothing here. The delegate is called directly rather than through the UI
     * queue.
     */
    private fun handleCardLinkingBackData(resultSerializedData: String) {
        val resultData: LoyaltyCardLinkingResultData = LoyaltyCardLinkingResultData.fromJson(resultSerializedData)

        if (resultData.linkingSuccessful) {
            navigationDelegate?.showLegacyToastSuccessMessage(
                i18N[KWordTranslation.LOYALTY_CARD_LINKING_SUCCESS_MESSAGE]
            )
        }
    }

    /**
     * Maps the identity to the next step: NotLinked opens card linking, NotVerified opens code
     * verification, and NotLoggedIn opens login. Every other case does nothing. After a login, the
     * result key brings control back here, so a newly logged-in user who is not yet linked
     * continues into linking.
     */
    private fun routeLinkingFlow() {
        getIdentity {
            when (it) {
                LoyaltyIdentityViewData.NotLinked -> navigationDelegate?.navigateToLoyaltyCardLinking(
                    LoyaltyCardLinkNavigationData(
                        resultKey = cardLinkingResultKey,
                        origin = screen
                    )
                )

                is LoyaltyIdentityViewData.NotVerified ->
                    navigationDelegate?.navigateToLoyaltyCodeVerification(
                        CodeValidationNavigationData(resultKey = cardLinkingResultKey)
                    )

                LoyaltyIdentityViewData.NotLoggedIn ->
                    navigationDelegate?.navigateToGigya(
                        GigyaNavigationData.Login(
                            postLoginResult = NavigationDataForResult(
                                resultKey = loginResultKey
                            ),
                            screen = Screen.Offers
                        )
                    )

                else -> {}
            }
        }
    }

    /**
     * Code verification reuses cardLinkingResultKey, so its result is handled by
     * handleCardLinkingBackData like a linking result.
     */
    internal fun onCodeVerification() {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToLoyaltyCodeVerification(
                CodeValidationNavigationData(resultKey = cardLinkingResultKey)
            )
        }
    }
}
