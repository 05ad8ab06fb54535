/*
 * Builds the home screen's view model from HomeUseCase flows. Each section gets its own child view
 * model: shopping lists, loyalty, recipes, carousel and quick links. Most children receive a
 * publisher made from the matching flow with asPublisher().shared(). The children are ordered in
 * an animated list whose first entries are rebuilt each time the alert or quick-links flow emits.
 * Searches from both the search box and the suggestion list end in onSearch. Every navigation goes
 * through navigationDelegateProvider, resolved at call time, so a null delegate silently skips it.
 * Every child view model receives the constructor's CancellableManager.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.pelranex.common.analytics.Screen
import com.pelranex.common.extensions.animated
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.usecase.HomeAlertViewData
import com.pelranex.common.home.usecase.HomeQuickLinksViewData
import com.pelranex.common.home.usecase.HomeUseCase
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.usecase.LoadPendingOffersUseCase
import com.pelranex.common.offers.usecase.OffersShoppingListUseCase
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel
import com.pelranex.common.viewmodels.common.impl.SearchBoxViewModelImpl
import com.pelranex.common.viewmodels.common.impl.SearchTermSuggestionViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.dialog.InputDialogResultData
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Koin creates a new instance each time HomeViewModel is requested, because the class is declared
 * as a factory.
 */
@Factory(binds = [HomeViewModel::class])
class HomeViewModelImpl(
    i18N: I18N,
    private val navigationDelegateProvider: () -> HomeNavigationDelegate?,
    searchTermSuggestionUseCase: SearchTermSuggestionUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    private val homeUseCase: HomeUseCase,
    cancellableManager: CancellableManager,
    analyticsUseCase: AnalyticsUseCase,
    localeUseCase: LocaleUseCase,
    @Named("DISPATCH_QUEUE_UI") uiQueue: TrikotDispatchQueue,
    topBarUseCase: TopBarUseCase,
    offersShoppingListUseCase: OffersShoppingListUseCase,
    private val loadPendingOffersUseCase: LoadPendingOffersUseCase,
    private val settingsRepository: SettingsRepository
) : BaseScreenViewModelImpl(topBarUseCase.getTopBar(), navigationDelegateProvider, cancellableManager), HomeViewModel, KoinComponent {
    /**
     * Starts empty and is filled only by the binding in init, so the element lists used by
     * onAppear and onDisappear depend on the combined flow having emitted.
     */
    override val content = ListViewModelAnimatableImpl<HomeContent>(cancellableManager)
    /**
     * Must stay above searchBox, which takes a bound reference to
     * searchTermSuggestions::showSearchTermSuggestions. Property initializers run top to bottom,
     * so moving it below would read an uninitialized property.
     */
    override val searchTermSuggestions: SearchTermSuggestionViewModel = SearchTermSuggestionViewModelImpl(
        this::onSearch,
        searchTermSuggestionUseCase,
        cancellableManager
    )
    override val searchBox: SearchBoxViewModelImpl = SearchBoxViewModelImpl(
        placeholder = i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_PLACEHOLDER),
        onSearch = this::onSearch,
        onScanTapped = this::onScanTapped,
        onSearchTermChanged = searchTermSuggestionUseCase::onSearchTermChanged,
        showSearchTermSuggestions = searchTermSuggestions::showSearchTermSuggestions,
        cancellableManager = cancellableManager
    )
    /**
     * Resolved from Koin with the cancellable manager and a tap callback; tapping the greeting
     * opens the offers deep link via onLoyaltyGreetingTapped.
     */
    override val homeLoyaltyGreeting: HomeLoyaltyGreetingViewModel = get<HomeLoyaltyGreetingViewModel> { parametersOf(cancellableManager, this::onLoyaltyGreetingTapped) }
    /**
     * Each section reads a different HomeUseCase flow, converted to a publisher and wrapped with
     * shared() before being handed over.
     */
    private val homeLoyaltyViewModel = HomeLoyaltyViewModelImpl(
        cancellableManager = cancellableManager,
        navigationDelegateProvider = navigationDelegateProvider,
        data = homeUseCase.loyalty.asPublisher().shared(),
        i18N = i18N,
        analyticsUseCase = analyticsUseCase,
        offersShoppingListUseCase = offersShoppingListUseCase
    )
    private val homeCarouselViewModel: HomeCarouselViewModel = get<HomeCarouselViewModel> {
        parametersOf(
            cancellableManager,
            navigationDelegateProvider,
            homeUseCase.carousel.asPublisher().shared()
        )
    }
    private val homeQuickLinksViewModel = HomeQuickLinksViewModelImpl(
        cancellableManager = cancellableManager,
        navigationDelegateProvider = navigationDelegateProvider,
        quickLinksPublisher = homeUseCase.quickLinks.asPublisher().shared(),
        localeUseCase = localeUseCase,
        trackPromotionDialogNavigation = homeUseCase.trackPromotionDialogNavigation,
        analyticsUseCase = analyticsUseCase,
        uiQueue = uiQueue
    )
    private val homeRecipesViewModel = HomeRecipesViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager,
        navigationDelegateProvider = navigationDelegateProvider,
        data = homeUseCase.recipes.asPublisher().shared(),
        analyticsUseCase = analyticsUseCase
    )
    private val homeShoppingListsViewModel = HomeShoppingListsViewModelImpl(
        cancellableManager = cancellableManager,
        navigationDelegateProvider = navigationDelegateProvider,
        data = homeUseCase.shoppingLists.asPublisher().shared(),
        shoppingListManagementUseCase = shoppingListManagementUseCase,
        i18N = i18N,
        analyticsUseCase = analyticsUseCase
    )
    /**
     * Kept in a field so every rebuild of the list in init reuses this same entry, with the fixed
     * identifier "carousel", instead of creating a new one.
     */
    private val carouselContent = HomeContent.Carousel(
        identifier = "carousel",
        viewModel = homeCarouselViewModel
    )
    /**
     * Fixed sections appended after the dynamic head on every emission, in this order: shopping
     * lists, loyalty, recipes.
     */
    private val homeContent: List<HomeContent> = listOf(
        HomeContent.ShoppingLists(
            identifier = "shoppingLists",
            viewModel = homeShoppingListsViewModel
        ),
        HomeContent.Loyalty(
            identifier = "loyalty",
            viewModel = homeLoyaltyViewModel
        ),
        HomeContent.Recipes(
            identifier = "recipes",
            viewModel = homeRecipesViewModel
        )
    )

    companion object {
        // Result key matched in handleBackData; results arriving under any other key are ignored.
        private const val dialogIdCreateList = "createListDialog"
    }

    /**
     * combine emits only after both homeAlert and quickLinks have emitted once, then again
     * whenever either changes. For example, a Pending alert with an empty quick-links list yields
     * [carousel, shoppingLists, loyalty, recipes], because listOfNotNull drops both nulls.
     */
    init {
        // Alert, carousel and quick links lead, followed by the fixed sections
        content.bindElementsAnimated(
            homeUseCase.homeAlert
                .combine(homeUseCase.quickLinks) { alert, quicklinks ->
                    listOfNotNull(
                        getAlertContent(alert),
                        carouselContent,
                        getQuickLinksContent(quicklinks)
                    ) + homeContent
                }
                .asPublisher().animated()
        )
    }

    /**
     * A failure in homeUseCase.refresh is caught and printed so the pending offers still load.
     * Exceptions from loadPendingOffersUseCase.load are not caught and reach the caller.
     */
    override suspend fun refresh() {
        try {
            homeUseCase.refresh()
        } catch (t: Throwable) { println("Cannot refresh the home - Exception $t") }

        val offersQuantity = loadPendingOffersUseCase.load()

        // A count of zero or less leaves the stored value untouched, so the last positive count
        // stays saved.
        if (offersQuantity > 0){
            settingsRepository.lastUnseenLoadedOffersQuantity = offersQuantity
        }
    }

    override fun onAppear() {
        // Finds the carousel in the current elements rather than using carouselContent. Before the
        // first emission the list is empty and this does nothing.
        val carousel = content.elements.firstOrNull { it is HomeContent.Carousel } as? HomeContent.Carousel
        carousel?.viewModel?.onAppear()
    }

    override fun onDisappear() {
        // Mirrors onAppear, so the carousel view model's onAppear and onDisappear calls reach it
        // only while the bound list holds the carousel entry.
        val carousel = content.elements.firstOrNull { it is HomeContent.Carousel } as? HomeContent.Carousel
        carousel?.viewModel?.onDisappear()
    }

    private fun onSearch(searchTerm: String) {
        // The term is forwarded unchanged as a Search origin, whether it came from the search box
        // or a tapped suggestion.
        navigationDelegateProvider()?.navigateToProductList(ProductListNavigationData(ProductListOrigin.Search(searchTerm)))
    }

    private fun onScanTapped() {
        navigationDelegateProvider()?.openScanner(NavigationDataForResult("productCategoriesScanResult"))
    }

    private fun onLoyaltyGreetingTapped() {
        navigationDelegateProvider()?.navigateToDeepLink(RouteBuilder.offers())
    }

    /**
     * A malformed payload under the create-list key makes decodeFromString throw; nothing here
     * catches it.
     */
    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        if (resultKey == dialogIdCreateList) {
            handleCreateListResult(
                Json.decodeFromString<InputDialogResultData>(resultSerializedData)
            )
        }
    }

    private fun handleCreateListResult(result: InputDialogResultData) {
        // Only an empty value is skipped; a whitespace-only name is not empty and still creates a
        // list, tagged with the Home screen.
        if (result.value.isNotEmpty()) {
            shoppingListManagementUseCase.createShoppingList(result.value, Screen.Home)
        }
    }

    /**
     * An alert entry appears only for Data whose title and message are both non-empty; Error,
     * Pending or an empty field yields null, which removes the entry from the list. The close
     * button only calls dismissHomeAlert, so the alert leaves the list when homeAlert emits again.
     * The action button is built through multiLet from buttonText and buttonURL.
     */
    private fun getAlertContent(alert: DataState<HomeAlertViewData, Throwable>) = when (alert) {
        is DataState.Data -> if (alert.value.title.isNotEmpty() && alert.value.message.isNotEmpty()) HomeContent.HomeAlert(
            identifier = "alert",
            viewModel = Alert(
                title = alert.value.title,
                message = alert.value.message,
                image = VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON),
                closeButton = buttonWithImage(
                    image = CommonImageResource.CLOSE_X_ICON,
                    onClick = {
                        homeUseCase.dismissHomeAlert()
                    },
                ),
                button = multiLet(alert.value.buttonText, alert.value.buttonURL) { buttonText, buttonUrl ->
                    buttonWithText(
                        title = buttonText,
                        onClick = {
                            VMDDispatchQueues.uiQueue.dispatch {
                                // Navigation is dispatched onto the VMD UI queue, and the delegate
                                // is looked up only when that block runs.
                                navigationDelegateProvider()?.navigateToUrl(buttonUrl)
                            }
                        },
                    )
                }
            )
        ) else null
        is DataState.Error, is DataState.Pending -> null
    }

    /**
     * An empty quick-links list hides the section. Otherwise the same homeQuickLinksViewModel is
     * reused, and it reads its own shared publisher, so this value only decides visibility.
     */
    private fun getQuickLinksContent(quickLinks: HomeQuickLinksViewData) = if (quickLinks.quickLinks.isEmpty()) null else HomeContent.QuickLinks(
        identifier = "links",
        viewModel = homeQuickLinksViewModel
    )
}
