/*
 * Drives a paged product list screen from a single query subject. The starting ProductListQuery
 * comes from the navigation origin, and each user action (sort, filter, clear, retry, reload, next
 * page, new search, store dialog answer) replaces that query with an updated copy or a new query.
 * A shared data stream switch-maps each query to the use case's result on the background queue.
 * The loading indicator, error view, filter button, list content, toast and search analytics are
 * all derived from that one stream. Dialog and scanner results come back through handleBackData as
 * JSON keyed by result strings, and most of them end up writing a new query.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDLoadingViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithTextImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.analytics.buildAnalyticsContent
import com.pelranex.common.analytics.trackProductSearch
import com.pelranex.common.analytics.trackViewItemList
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.bridge.ScreenReloadStrategyBridge
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.fullDisplayName
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.ReloadReasonCommon
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.productdetails.ProductDetailsOrigin
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.usecases.EmptyReason
import com.pelranex.common.products.usecases.ProductListQuery
import com.pelranex.common.products.usecases.ProductListUseCase
import com.pelranex.common.products.usecases.ProductListViewData
import com.pelranex.common.products.usecases.ProductViewData
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogResult
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogResult
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageLoadingContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.impl.ErrorViewModelImpl
import com.pelranex.common.viewmodels.common.impl.SearchBoxViewModelImpl
import com.pelranex.common.viewmodels.common.impl.SearchTermSuggestionViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.common.viewmodels.factory.withContent
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase

import kotlinx.serialization.json.Json

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Koin creates a fresh instance per request. The superclass receives a top bar whose title and
 * context depend on the origin: shopping lists get the DEFAULT context and every other origin gets
 * PRODUCTS. Share taps do nothing here.
 */
@Factory
@PublishedSubClass(superClass = BaseScreenViewModelImpl::class)
class ProductListViewModelImpl(
    private val navigationData: ProductListNavigationData,
    private val navigationDelegateProvider: () -> ProductListNavigationDelegate?,
    toastHandler: ToastHandler,
    private val useCase: ProductListUseCase,
    cancellableManager: CancellableManager,
    private val i18N: I18N,
    currencyFormatter: CurrencyFormatter,
    private val screenReloadStrategy: ScreenReloadStrategyBridge,
    private val timerFactory: TimerFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    private val searchTermSuggestionUseCase: SearchTermSuggestionUseCase,
    private val localeRepository: LocaleRepository,
    noStoreSelectedDialogUseCase: NoStoreSelectedDialogUseCaseBridge,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
    @Named("DISPATCH_QUEUE_BACKGROUND") private val backgroundDispatchQueue: TrikotDispatchQueue,
    topBarUseCase: TopBarUseCase
) : BaseProductListViewModelImpl(
    topBarViewData = topBarUseCase.getTopBar(title = topBarTitle(navigationData.origin, i18N), context = if (navigationData.origin is ProductListOrigin.ShoppingList) TopBarContext.DEFAULT else TopBarContext.PRODUCTS),
    navigationDelegateProvider = navigationDelegateProvider,
    cancellableManager = cancellableManager,
    onShareTapped = {},
), ProductListViewModel {

    // Builds each product cell for this origin. It also receives every back result before this
    // class routes it, so cell-level dialogs can consume their own keys.
    private val productCellContentFactory = ProductCellContentFactory(
        i18N = i18N,
        cancellableManager = cancellableManager,
        currencyFormatter = currencyFormatter,
        timerFactory = timerFactory,
        analyticsUseCase = analyticsUseCase,
        noStoreSelectedDialogUseCase = noStoreSelectedDialogUseCase,
        navigationDelegateProvider = navigationDelegateProvider,
        toastHandler = toastHandler,
        productListUseCase = useCase,
        origin = navigationData.origin
    )

    // Holds the query that drives all fetching; writing a new value restarts the data stream. The
    // initial value depends on the origin. For example, a Category origin with hierarchicalNames
    // [A, B] and name C starts with categoryHierarchy [A, B, C]. A Flyer origin starts filtered to
    // IN_FLYER and personalized.
    private val currentQuery: BehaviorSubject<ProductListQuery> = Publishers.behaviorSubject(
        initialValue = when (val origin = navigationData.origin) {
            ProductListOrigin.AllProducts -> ProductListQuery()

            // The Flyer query pre-applies the in-flyer filter, which is why sorting is disabled
            // for this origin further down.
            ProductListOrigin.Flyer -> ProductListQuery(
                filters = listOf(ProductListFilter.IN_FLYER),
                isPersonalizedFlyer = true
            )

            is ProductListOrigin.Category -> ProductListQuery(
                categoryHierarchy = origin.hierarchicalNames + listOf(origin.name),
            )

            is ProductListOrigin.Search -> ProductListQuery(
                searchTerm = origin.searchTerm,
                categoryHierarchy = multiLet(
                    origin.categoryHierarchicalNames,
                    origin.categoryName
                ) { hierarchicalNames, name -> hierarchicalNames + name } ?: emptyList()
            )

            is ProductListOrigin.ShoppingList -> ProductListQuery(
                searchTerm = origin.searchTerm,
                shoppingListId = origin.shoppingListId
            )
        }
    )

    // switchMap drops the previous query's result stream as soon as a new query arrives, so only
    // the latest query's results reach the UI. The work is subscribed on the background queue.
    // shared() lets the many derived streams below reuse one upstream subscription instead of each
    // starting its own fetch.
    private val data = currentQuery.switchMap { query ->
        useCase.productList(query)
    }.subscribeOn(backgroundDispatchQueue).shared()

    // Every subscription here is tied to cancellableManager, so all of them end when the manager
    // is cancelled.
    init {
        // The bottom "loading more" spinner shows only while a request is pending and earlier data
        // is still present, which is the case when a next page is being fetched. A first load with
        // no data shows the skeleton list instead.
        bindLoadingMore(data.map { data ->
            VMDLoadingViewModelImpl(cancellableManager).takeIf { data.isPending() && data.hasData() }
        })

        // The full-screen error appears only when the fetch failed and no data is available.
        // Passing errorIfDataIsAvailable = false keeps an error on a later page from hiding
        // products that are already loaded. Retry re-runs the current query from page 0.
        bindErrorViewModel(
            publisher = data.map { data ->
                ErrorViewModelImpl(
                    cancellableManager = cancellableManager,
                    icon = CommonImageResource.ERROR_BOX_ICON,
                    message = i18N.get(KWordTranslation.PRODUCT_FETCH_ERROR),
                    retryButtonTitle = i18N.get(KWordTranslation.ACTION_RETRY).uppercase(),
                    retryButtonAction = ::onRetryTapped
                ).takeIf { data.isError(errorIfDataIsAvailable = false) }
            }
        )

        // Data state side-effects
        data.distinctUntilChanged().subscribe(cancellableManager) { data ->
            if (data.isError() && data.value() is ProductListViewData.Content) {
                // When a failure happens while content is still shown, a toast reports it instead
                // of the full-screen error, because the error view above stays hidden in that
                // case.
                navigationDelegateProvider()?.showLegacyToastErrorMessage(
                    message = i18N.get(KWordTranslation.PRODUCT_FETCH_ERROR),
                )
            }

            // Any emission carrying a value, even one that also reports an error, marks data as
            // received for the reload strategy.
            if (data.value() != null) {
                // Data was received
                screenReloadStrategy.setReceivedDataState()
            }
        }

        // Search analytics fire once per result set. Content counts only on page 0, so loading
        // later pages does not report the search again. An Empty result reports zero products.
        // trackAnalytics itself does nothing when the query has no search term.
        data.distinctUntilChanged().filterIsData().subscribe(cancellableManager) { data ->
            val value = data.value
            when {
                value is ProductListViewData.Content && value.currentPageIndex == 0 -> trackAnalytics(value.totalProductCount)
                value is ProductListViewData.Empty -> trackAnalytics(0)
            }
        }

        // Reload strategy side-effects, the first emission is skipped
        screenReloadStrategy.shouldReload().skip(1).filter { it != ReloadReasonCommon.NONE }
            .subscribe(cancellableManager) {
                // Any real reload reason restarts the query from page 0. The first emission is
                // skipped, presumably the current state at subscription time, so the screen does
                // not double-load on creation.
                refresh()
            }
    }

    // Picking a suggestion writes it into the search field first, so the box shows the term, then
    // runs the search as if the user had submitted it.
    override val searchTermSuggestions: SearchTermSuggestionViewModel = SearchTermSuggestionViewModelImpl(
        onClick = { term ->
            searchBox.textField.text = term
            onSearchNewTerm(term)
        },
        searchTermSuggestionUseCase = searchTermSuggestionUseCase,
        cancellableManager = cancellableManager,
    )

    // The search box starts empty of text for most origins except Search and ShoppingList, which
    // carry a term forward.
    override val searchBox = SearchBoxViewModelImpl(
        placeholder = when (val origin = navigationData.origin) {
            is ProductListOrigin.Category -> {
                // For a category named Dairy, the placeholder becomes the translated prompt
                // followed by a space and "Dairy".
                i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_IN_CATEGORY_PLACEHOLDER) + " " + origin.name
            }

            else -> i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_PLACEHOLDER)
        },
        initialText = when (val origin = navigationData.origin) {
            is ProductListOrigin.ShoppingList -> origin.searchTerm
            else -> navigationData.searchTerm
        },
        onSearch = ::onSearchNewTerm,
        onScanTapped = ::onScanTapped,
        onSearchTermChanged = searchTermSuggestionUseCase::onSearchTermChanged,
        showSearchTermSuggestions = searchTermSuggestions::showSearchTermSuggestions,
        cancellableManager = cancellableManager
    )

    // The sort button is enabled for every origin except Flyer, whose query is a fixed
    // personalized flyer selection.
    override val leftButton: VMDButtonViewModelImpl<VMDTextImagePairContent> = buttonWithTextImage(
        text = i18N.get(KWordTranslation.SEARCH_SORT),
        image = CommonImageResource.ICON_SEARCH_SORT,
        action = ::onSortTapped
    ) {
        isEnabled = navigationData.origin != ProductListOrigin.Flyer
    }

    override val rightButton: VMDButtonViewModelImpl<VMDTextImagePairContent> = buttonWithTextImage(
        text = i18N.get(KWordTranslation.SEARCH_FILTER),
        image = CommonImageResource.ICON_SEARCH_FILTER
    ).apply {
        // The filter button is disabled while any request is pending, so the dialog never opens
        // with filtering data from a query that is being replaced.
        bindEnabled(data.map { data -> !data.isPending() })
        // The action is bound to the latest non-null data value, so tapping opens the dialog with
        // that result's filteringData. Until some data has arrived, tapping has no data to act on.
        setAction(data.filterNotNull { it.value() }) { onFilterTapped(it) }
    }

    // The list shows skeleton rows only while pending with no data; otherwise it shows the last
    // value, or an empty list when there is none. observeOn hands the items to the UI queue
    // because the data is produced on the background queue.
    override val content: VMDListViewModel<ProductListContent> = list(
        items = data.map { data ->
            when {
                data.isPending(pendingIfDataIsAvailable = false) -> buildLoadingList()
                else -> data.value()?.let { buildContentList(it) } ?: emptyList()
            }
        }.observeOn(uiThreadDispatchQueue)
    )

    // Tracks the item-list view for the origin only the first time the screen appears, not on
    // every return to it.
    override fun onAppearFirst() {
        analyticsUseCase.trackViewItemList(navigationData.origin)
    }

    // Builds a search event from the current query. The category is the hierarchy joined with "/":
    // [A, B, C] becomes "A/B/C". An empty hierarchy joins to an empty string and is sent as null.
    private fun trackAnalytics(numberOfResults: Int) {
        // Listings without a non-blank search term, such as plain category or flyer browsing, are
        // never reported as searches.
        val searchTerm = currentQuery.value?.searchTerm?.takeIf { it.isNotBlank() } ?: return

        analyticsUseCase.trackProductSearch(
            searchTerm = searchTerm,
            category = currentQuery.value?.categoryHierarchy
                ?.joinToString("/")?.takeIf { it.isNotBlank() },
            productCount = numberOfResults
        )
    }

    // Every appearance lets the reload strategy decide whether to refresh. A refresh comes back
    // through shouldReload() in init.
    override fun onAppear() {
        screenReloadStrategy.refreshIfNeeded()
    }

    // The cell factory sees every result first. Keys this class does not know fall through the
    // when without effect.
    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        productCellContentFactory.handleBackData(resultKey, resultSerializedData)

        when (resultKey) {
            // Decoding assumes the payload matches the type expected for its key. Malformed JSON
            // makes Json.decodeFromString throw here.
            dialogIdStore -> {
                handleStoreDialogResult(
                    Json.decodeFromString<DialogResultData>(
                        resultSerializedData
                    )
                )
            }

            // The keys are the constants passed to the sort and filter dialogs and to the scanner,
            // which is how each result is matched to its handler.
            resultKeySort -> handleSortResult(Json.decodeFromString<ProductListSortDialogResult>(resultSerializedData))
            resultKeyFilter -> handleFilterResult(Json.decodeFromString<ProductListFilterDialogResult>(resultSerializedData))
            resultKeyScan -> handleScanResult(Json.decodeFromString<CartLineItem>(resultSerializedData))
        }
    }

    // Content

    private fun buildContentList(data: ProductListViewData) = when (data) {
        is ProductListViewData.Content -> buildFilters(data) + buildContent(data)
        is ProductListViewData.Empty -> buildFilters(data) + buildEmpty(data)
    }

    // Only filters that are both selectable and currently selected become removable chips. All
    // chips are wrapped in a single Filters item. When there are none, no item is added at all,
    // rather than an empty chip row.
    private fun buildFilters(data: ProductListViewData): List<ProductListContent> {
        return data.filteringData.filters.filter { it.isSelectable && it.isSelected }
            .map { it.productListFilter }
            .map { filter ->
                DefaultProductListFilterViewModelImpl(
                    labelInitialValue = text(
                        text = i18N.get(filter.kWordTranslation)
                    ),
                    removeButtonInitialValue = buttonWithImage(
                        image = CommonImageResource.CLOSE_PRODUCT_FILTER,
                        action = { onRemoveFilterTapped(filter) },
                    ),
                    cancellableManager = cancellableManager
                )
            }
            .takeIf { it.isNotEmpty() }
            ?.let { listOf(ProductListContent.Filters(filters = it)) } ?: emptyList()
    }

    // Each product row uses the product id as its identifier, which the list can use to keep rows
    // stable across pages and refreshes.
    private fun buildContent(data: ProductListViewData.Content): List<ProductListContent.Product> {
        return data.products.map { productViewData ->
            ProductListContent.Product(
                identifier = productViewData.id,
                content = productCellContentFactory.buildProductCellContent(
                    productViewData = productViewData,
                ),
                actionBlock = { onProductTapped(productViewData) }
            )
        }
    }

    // Opening details from a shopping-list origin carries the list id, the replace-keyword flag
    // and the term, and hides add-to-cart. Every other origin uses the default details origin. A
    // missing short name becomes an empty string.
    private fun onProductTapped(productViewData: ProductViewData) {
        navigationDelegateProvider()?.navigateToProductDetails(
            ProductDetailsNavigationData(
                productId = productViewData.id,
                productName = productViewData.shortName.orEmpty(),
                sectionType = navigationData.sectionType,
                origin = when (val origin = navigationData.origin) {
                    is ProductListOrigin.ShoppingList -> ProductDetailsOrigin.ShoppingList(
                        shoppingListId = origin.shoppingListId,
                        isReplacingKeyword = origin.isReplacingKeyword,
                        hideAddToCart = true,
                        searchTerm = origin.searchTerm
                    )

                    else -> ProductDetailsOrigin.Default
                }
            )
        )
    }

    // Picks the message by empty reason. The translated templates contain quoted %s markers, and
    // each replaceFirst fills the next one in order. For example, value "milk" and context "Dairy"
    // turn a template with two markers into text naming milk, then Dairy, with the quotes around
    // each marker dropped.
    private fun buildEmpty(data: ProductListViewData.Empty): List<ProductListContent.Empty> {
        val descriptor = VMDImageDescriptor.Local(imageResource = CommonImageResource.SEARCH_EMPTY)
        val message = when (val reason = data.reason) {
            is EmptyReason.ValueWithContext -> {
                i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_NO_RESULTS_IN_CONTEXT)
                    .replaceFirst("\"%s\"", reason.value)
                    .replaceFirst("\"%s\"", reason.context)
            }

            is EmptyReason.Value -> {
                i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_NO_RESULTS)
                    .replaceFirst("\"%s\"", reason.value)
            }

            EmptyReason.Default -> {
                i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_NO_RESULT_FOUND)
            }
        }

        // The clear-filters button is built every time but attached only when the empty result
        // reports active filters. Tapping it drops all filters and restarts at page 0.
        val clearFilterButton = buttonWithText(
            text = i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_NO_RESULTS_CLEAR_FILTERS).uppercase(),
            action = ::onClearFiltersTapped
        )

        return listOf(
            ProductListContent.Empty(
                image = descriptor,
                message = message,
                button = clearFilterButton.takeIf { data.hasFilters }
            )
        )
    }

    // Reads the data stream's current state once and requests the next page only when it is
    // Content with more pages. While the list is empty or still loading, scrolling to the end does
    // nothing.
    override fun loadMore() {
        Promise.from(data).onSuccess { currentData ->
            (currentData.value() as? ProductListViewData.Content)?.takeIf { it.hasMore }?.let {
                getNextPage()
            }
        }
    }

    // Twelve skeleton rows with identifiers loading0 to loading11. The brand, name and price are
    // runs of spaces that size the placeholder shapes. Each row gets a stepper fixed at 0 that
    // ignores commits, and its tap action does nothing.
    private fun buildLoadingList(): List<ProductListContent> {
        return List(12) { index ->
            ProductListContent.Product(
                identifier = "loading$index",
                content = ProductCellContent(
                    isLoading = true,
                    image = VMDImageDescriptor.Local(imageResource = CommonImageResource.PLACEHOLDER_PRODUCT),
                    brand = "                          ",
                    displayName = "                          ",
                    mainPrice = ProductPrice(
                        text = AttributedTextContent(text = "           "),
                        style = ProductPriceStyle.Normal
                    ),
                    buttons = buildLoadingListButtons(),
                    stepper = StepperViewModelImpl(
                        cancellableManager = cancellableManager,
                        timerFactory = timerFactory,
                        externalValue = just(0),
                        onValueCommitted = { }
                    )
                )
            ) { }
        }
    }

    // The skeleton buttons match the real layout: a single Choose button when a shopping list is
    // replacing a keyword, and the regular cart and list buttons otherwise.
    private fun buildLoadingListButtons(): ProductButtonsContent {
        return when {
            navigationData.origin is ProductListOrigin.ShoppingList -> when {
                // The smart cast to ShoppingList works here because navigationData and origin are
                // read-only.
                navigationData.origin.isReplacingKeyword -> {
                    ProductButtonsContent.Choose(
                        chooseButton = VMDComponents.Button.withContent(
                            content = ImageTextLoadingContent.ImageText(
                                text = i18N.get(KWordTranslation.ACTION_CHOOSE).uppercase(),
                                image = CommonImageResource.ICON_ADD_TO_LISTS_EMPTY,
                            ),
                            cancellableManager = cancellableManager
                        )
                    )
                }

                else -> buildLoadingListButtonsRegular()
            }

            else -> buildLoadingListButtonsRegular()
        }
    }

    // These placeholder buttons carry images only, with no action, so nothing happens if they are
    // tapped during loading.
    private fun buildLoadingListButtonsRegular(): ProductButtonsContent.Regular {
        return ProductButtonsContent.Regular(
            addToCartButton = VMDComponents.Button.withContent(
                content = ImageTextLoadingContent.ImageText(
                    image = CommonImageResource.ICON_ADD_TO_CART_EMPTY
                ),
                cancellableManager = cancellableManager,
            ),
            addToListButton = VMDComponents.Button.withContent(
                content = ImageLoadingContent.Image(
                    image = CommonImageResource.ICON_ADD_TO_LISTS_EMPTY
                ),
                cancellableManager = cancellableManager,
            )
        )
    }

    // The sort dialog opens only when the current query has a sort value, and it starts from that
    // sort. The result returns under resultKeySort.
    private fun onSortTapped() {
        currentQuery.value?.sort?.let { currentSort ->
            navigationDelegateProvider()?.navigateToSortDialog(
                navigationData = ProductListSortDialogNavigationData(
                    resultKey = resultKeySort,
                    currentSort = currentSort
                )
            )
        }
    }

    // A new sort goes back to page 0 and clears the negative store-selection flag. The sort name
    // is sent to analytics in lowercase under the "order" event.
    private fun handleSortResult(result: ProductListSortDialogResult) {
        currentQuery.value?.let { value ->
            currentQuery.value = value.copy(
                currentPageIndex = 0,
                sort = result.newSort,
                isStoreSelectionNegative = false,
            )
        }
        analyticsUseCase.track(
            screenName = "sort_search_results",
            content = result.newSort.name.lowercase(),
            name = "order"
        )
    }

    // The filter dialog receives the filtering data of the latest result and returns its choice
    // under resultKeyFilter.
    private fun onFilterTapped(productListViewData: ProductListViewData) {
        navigationDelegateProvider()?.navigateToFiltersDialog(
            navigationData = ProductListFilterDialogNavigationData(
                resultKey = resultKeyFilter,
                filteringData = productListViewData.filteringData
            )
        )
    }

    // The selected filters replace the query's filters entirely, and the list restarts at page 0.
    // The filter event shares the sort screen name in analytics.
    private fun handleFilterResult(result: ProductListFilterDialogResult) {
        currentQuery.value?.let { value ->
            currentQuery.value = value.copy(
                currentPageIndex = 0,
                filters = result.selectedFilters,
                isStoreSelectionNegative = false,
            )
        }

        analyticsUseCase.track(
            screenName = "sort_search_results",
            content = result.buildAnalyticsContent(),
            name = "filter",
        )
    }

    // Keeps the search term, sort and category, and only empties the filters.
    private fun onClearFiltersTapped() {
        currentQuery.value?.let { value ->
            currentQuery.value = value.copy(
                currentPageIndex = 0,
                filters = emptyList(),
                isStoreSelectionNegative = false,
            )
        }
    }

    // Removes only entries identical to the tapped filter (reference check via !==), keeping the
    // rest, and restarts at page 0.
    private fun onRemoveFilterTapped(filter: ProductListFilter) {
        currentQuery.value?.let { value ->
            currentQuery.value = value.copy(
                currentPageIndex = 0,
                filters = value.filters.filter { item -> item !== filter },
                isStoreSelectionNegative = false,
            )
        }
    }

    private fun onRetryTapped() {
        refresh()
    }

    // Writes a copy of the current query with page 0 into the subject. The new emission restarts
    // the fetch through switchMap even when the other fields are unchanged. If the subject holds
    // no value, null is written.
    private fun refresh() {
        currentQuery.apply {
            value = value?.copy(
                currentPageIndex = 0,
                isStoreSelectionNegative = false
            )
        }
    }

    // Requests the next page by incrementing the index. For example, page 2 becomes page 3. The
    // use case is expected to combine pages into its result, since this class only swaps the
    // query.
    private fun getNextPage() {
        currentQuery.value?.let { value ->
            currentQuery.value = value.copy(currentPageIndex = value.currentPageIndex + 1, isStoreSelectionNegative = false)
        }
    }

    // A typed or suggested search starts from a fresh default query. Any previous category,
    // filters, sort or shopping-list id are dropped, and paging starts over.
    private fun onSearchNewTerm(searchTerm: String) {
        currentQuery.value = ProductListQuery(searchTerm = searchTerm)
    }

    // The scanner's result returns under resultKeyScan as a serialized CartLineItem.
    private fun onScanTapped() {
        navigationDelegateProvider()?.openScanner(
            navigationDataForResult = NavigationDataForResult(resultKey = resultKeyScan)
        )
    }

    // Waits for the current locale so the scanned item's display name is built in the user's
    // language, then opens its details. The origin is mapped the same way as for a tapped product.
    private fun handleScanResult(cartLineItem: CartLineItem) {
        Promise.from(localeRepository.currentLocale()).onSuccess { currentLocale ->
            navigationDelegateProvider()?.navigateToProductDetails(
                ProductDetailsNavigationData(
                    productId = cartLineItem.productId,
                    productName = cartLineItem.fullDisplayName(currentLocale),
                    sectionType = navigationData.sectionType,
                    origin = when (val origin = navigationData.origin) {
                        is ProductListOrigin.ShoppingList -> ProductDetailsOrigin.ShoppingList(
                            shoppingListId = origin.shoppingListId,
                            isReplacingKeyword = origin.isReplacingKeyword,
                            hideAddToCart = true,
                            searchTerm = origin.searchTerm
                        )

                        else -> ProductDetailsOrigin.Default
                    }
                )
            )
        }
    }

    // Only the negative action of the no-store dialog changes anything: it sets the flag on the
    // current query, which triggers a re-fetch. Every other action id is ignored.
    private fun handleStoreDialogResult(
        dialogResult: DialogResultData
    ) {
        when (dialogResult.selectedActionId) {
            navigateToStoreNegative -> {
                // This is the only write that sets isStoreSelectionNegative to true. Every other
                // query update resets the flag to false.
                currentQuery.value = currentQuery.value?.copy(isStoreSelectionNegative = true)
            }
        }
    }

    companion object {
        @Suppress("NestedBlockDepth")
        private fun topBarTitle(origin: ProductListOrigin, i18N: I18N): String {
            return when (origin) {
                ProductListOrigin.Flyer -> {
                    i18N.get(KWordTranslation.PERSONALIZED_FLYER_HEADER).uppercase()
                }

                ProductListOrigin.AllProducts -> {
                    i18N.get(KWordTranslation.CATEGORY_SELECT_ALL).uppercase()
                }

                is ProductListOrigin.Category -> {
                    origin.name
                }

                is ProductListOrigin.Search -> {
                    origin.searchTerm
                }

                is ProductListOrigin.ShoppingList -> {
                    origin.searchTerm
                }
            }
        }

        /**
         * The sort, filter and scan keys are sent out with navigation requests and compared in
         * handleBackData, so changing one on only one side would stop those results from being
         * handled.
         */
        private const val resultKeySort = "sort"
        private const val resultKeyFilter = "filter"
        private const val resultKeyScan = "scan"
        /**
         * The key and action id under which the no-store dialog result arrives. The dialog itself
         * is raised outside this class, through the cell factory's use case.
         */
        private const val dialogIdStore = "noStoreDialog"
        private const val navigateToStoreNegative = "resultNavigateToStoreSelectionNegative"
    }
}
