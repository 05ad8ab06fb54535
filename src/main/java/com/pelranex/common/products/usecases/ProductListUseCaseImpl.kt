/*
 * Builds the product list stream and carries out quantity changes for the cart and shopping lists.
 * productList combines locale, scopes, configuration, user and the set of pending operations. It
 * turns each combination into a search request, merges the returned page into previousPages and
 * maps the result to view data. While a request is pending, it re-emits the last content. Each
 * quantity update first adds the product to pendingOperations, which makes the list stream re-run
 * with that product marked. A finally step removes the product again once the promise settles.
 * latestData and previousPages are instance state, so pages stitch together only across calls on
 * the same instance.
 */
package com.pelranex.common.products.usecases

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.asPublisher
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.analytics.Screen
import com.pelranex.common.analytics.toEcommerceProduct
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.helper.switchMapDataState
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.model.CartOperationOutcomeCommon
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListProductUseCase
import com.pelranex.common.products.model.Product
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.model.ProductListFilter.GLUTEN_FREE
import com.pelranex.common.products.model.ProductListFilter.IN_FLYER
import com.pelranex.common.products.model.ProductListFilter.IN_PROMOTION
import com.pelranex.common.products.model.ProductListFilter.MADE_IN_QUEBEC
import com.pelranex.common.products.model.ProductListFilter.NEW_PRODUCTS
import com.pelranex.common.products.model.ProductListFilter.PAST_PURCHASES
import com.pelranex.common.products.model.ProductListFilter.POPULAR_PRODUCTS
import com.pelranex.common.products.model.ProductSearchResponse
import com.pelranex.common.products.repository.ProductRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.user.UserRepository
import kotlin.Unit
import kotlin.random.Random
import kotlinx.coroutines.reactive.asPublisher as reactiveAsPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Shared with the query extensions, where it sets both the page size and the starting index step.
 */
const val DEFAULT_PAGE_SIZE = 20

@Factory
class ProductListUseCaseImpl(
    private val productRepository: ProductRepository,
    private val validityPeriodService: ValidityPeriodServiceBridge,
    private val localeRepository: LocaleRepository,
    private val scopeRepository: ScopeRepository,
    private val configurationRepository: ConfigurationRepository,
    private val dateFormatter: DateFormatter,
    private val userRepository: UserRepository,
    private val shoppingListProductUseCase: ShoppingListProductUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    private val shoppingListKeywordUseCase: ShoppingListKeywordUseCase,
    private val shoppingCartService: ShoppingCartServiceBridge,
    private val analyticsRepository: AnalyticsRepository
) : ProductListUseCase {

    /**
     * This is the last Content emitted, and it is shown while a newer request is pending.
     */
    private var latestData: ProductListViewData.Content? = null

    /**
     * This holds the products accumulated across pages in request order. getAggregatedResponse
     * changes it on every response.
     */
    private var previousPages: MutableList<Product> = mutableListOf()

    /**
     * This holds the products whose cart or list update is in flight. Any change re-triggers the
     * combined stream in productList.
     */
    private val pendingOperations: BehaviorSubject<Set<PendingOperationProduct>> =
        Publishers.behaviorSubject(emptySet())

    /**
     * Mid-list pages and soft refreshes keep latestData and previousPages, so new results merge
     * into the list already shown.
     */
    override fun productList(query: ProductListQuery): Publisher<DataState<ProductListViewData, Throwable>> {
        // A first-page load that is not a soft refresh starts a new list
        if (query.currentPageIndex == 0 && !query.softRefresh) {
            latestData = null
            previousPages.clear()
        }
        // The seed is drawn once per call, so every re-emission of this stream shuffles in the
        // same order and the list does not jump on refresh.
        val shuffleSeed = Random.nextInt()

        // Whenever any of the six sources emits, switchMap cancels the running search and starts a
        // new one with the latest values, including after each pending-operation change.
        return localeRepository.currentLocale().safeCombine(
            scopeRepository.storeScope.filterValue().reactiveAsPublisher(),
            scopeRepository.saleScope.reactiveAsPublisher(),
            configurationRepository.configuration().reactiveAsPublisher(),
            userRepository.user(),
            pendingOperations
        ).switchMap { (locale, storeId, saleId, configuration, user, pendingOperationProducts) ->
            val request = query.toProductSearchRequest(
                locale = locale,
                storeScope = storeId,
                saleScope = saleId,
                validityPeriod = validityPeriodService.getFormattedValidityPeriodStartDateOrNow(),
                isLoggedIn = user.authenticationState == OvertureAuthenticationState.LOGGED_IN
            )

            // Only data states reach this block. The response is first merged with earlier pages,
            // so the view data covers every page loaded so far.
            productRepository.getProducts(request = request).switchMapDataState { response ->
                val viewData = getAggregatedResponse(response).toProductListViewData(
                    baseImagePaths = configuration.imageBasePaths,
                    validityPeriodService = validityPeriodService,
                    dateFormatter = dateFormatter,
                    query = query,
                    filteringData = ProductListFilteringData(
                        filters = buildFilterList(query, user.authenticationState)
                    ),
                    user = user,
                    pendingOperations = pendingOperationProducts.toList()
                )

                // The shuffle applies only to Content with shuffleResult set; Empty and other view
                // data pass through unchanged.
                stateDataData(if (query.shuffleResult && viewData is ProductListViewData.Content) viewData.copy(products = viewData.products.shuffled(Random(shuffleSeed))) else viewData).asPublisher()
            }.map {
                // A pending state carries latestData, which may be null on a first load. Any
                // non-pending state passes through, and latestData is updated only when that state
                // holds Content.
                when {
                    // If loading, keep showing previous content if any
                    it.isPending() -> stateDataPending(latestData)
                    else -> {
                        val value = it.value()
                        if (value is ProductListViewData.Content) {
                            latestData = value
                        }
                        it
                    }
                }
            }
        }.shared()
    }

    /**
     * The product is marked pending before the user check. The finally step clears the mark
     * whether the update succeeds, fails or is rejected for a user who is not logged in.
     */
    override fun updateProductQuantityInCart(
        productViewData: ProductViewData,
        quantity: Int,
        screen: Screen
    ): Promise<Unit> {
        val pendingOperationProduct = PendingOperationProduct(
            productViewData = productViewData,
            isCart = true
        )
        addProductToPendingOperations(pendingOperationProduct)

        return Promise.from(userRepository.user()).onSuccessReturn {
            when (it.authenticationState) {
                OvertureAuthenticationState.LOGGED_IN -> {
                    shoppingCartService.updateProductQuantity(
                        productId = productViewData.id,
                        newQuantity = quantity
                    ).onSuccessReturn {
                        // Only additions and removals are tracked. A quantity change on an
                        // existing line or an unknown outcome sends no event. The value is
                        // quantity times current price, so 3 at 2.00 gives 6.00.
                        val eventName = when (it) {
                            CartOperationOutcomeCommon.ADD -> "add_to_cart"
                            CartOperationOutcomeCommon.REMOVE -> "remove_from_cart"
                            CartOperationOutcomeCommon.UPDATE, null -> null
                        }
                        if (eventName != null) {
                            analyticsRepository.trackEcommerce(
                                name = eventName,
                                items = listOf(
                                    productViewData.internalCartLineItem.toEcommerceProduct(
                                        quantity = quantity
                                    )
                                ),
                                screen = screen,
                                value = quantity * productViewData.internalCartLineItem.currentPrice
                            )
                        }
                        Promise.resolve(Unit)
                    }
                }
                else -> {
                    Promise.reject(
                        Throwable(
                            message = "User not logged in, cannot update quantity in cart"
                        )
                    )
                }
            }
        }.finally {
            removeProductFromPendingOperations(pendingOperationProduct)
        }
    }

    /**
     * A user whose favourite list is NotSet first gets a default list, and the result is then
     * LIST_CREATED instead of OK. That lets the caller tell the two cases apart.
     */
    override fun updateProductQuantityInFavouriteList(
        productViewData: ProductViewData,
        quantity: Int,
    ): Promise<UpdateQuantityInFavouriteListResult> {
        val pendingOperationProduct = PendingOperationProduct(
            productViewData = productViewData,
            isCart = false
        )

        addProductToPendingOperations(pendingOperationProduct)

        return Promise.from(userRepository.user()).onSuccessReturn {
            if (it.favoriteShoppingList is FavoriteShoppingList.NotSet) {
                createDefaultShoppingList().onSuccessReturn {
                    shoppingListProductUseCase.updateProductQuantityInFavoriteList(
                        cartLineItem = productViewData.internalCartLineItem,
                        quantity = quantity,
                        screen = Screen.ProductList
                    ).onSuccessReturn {
                        Promise.resolve(UpdateQuantityInFavouriteListResult.LIST_CREATED)
                    }
                }
            } else {
                shoppingListProductUseCase.updateProductQuantityInFavoriteList(
                    cartLineItem = productViewData.internalCartLineItem,
                    quantity = quantity,
                    screen = Screen.ProductList
                ).onSuccessReturn {
                    Promise.resolve(UpdateQuantityInFavouriteListResult.OK)
                }
            }
        }.finally {
            removeProductFromPendingOperations(pendingOperationProduct)
        }
    }

    /**
     * The keyword is removed only after the product update succeeds. If the update fails, the
     * keyword stays and the promise rejects, but the pending mark is still cleared.
     */
    override fun updateProductQuantityInList(
        productViewData: ProductViewData,
        quantity: Int,
        shoppingListId: String,
        keywordToRemove: String?
    ): Promise<Unit> {
        val pendingOperationProduct = PendingOperationProduct(
            productViewData = productViewData,
            isCart = false
        )
        addProductToPendingOperations(pendingOperationProduct)
        return shoppingListProductUseCase.addOrUpdateProductQuantityInList(
            shoppingListId = shoppingListId,
            productId = productViewData.id,
            quantity = quantity,
            cartLineItem = productViewData.internalCartLineItem,
            screen = Screen.ProductList
        ).onSuccessReturn {
            if (keywordToRemove != null) {
                shoppingListKeywordUseCase.removeKeywordFromShoppingList(
                    shoppingListId = shoppingListId,
                    keyword = keywordToRemove
                ).onSuccessReturn {
                    Promise.resolve(Unit)
                }
            } else {
                Promise.resolve(Unit)
            }
        }.finally {
            removeProductFromPendingOperations(pendingOperationProduct)
        }
    }

    override fun createDefaultShoppingList(): Promise<Unit> {
        return shoppingListManagementUseCase.createDefaultShoppingList().onSuccessReturn {
            Promise.resolve(Unit)
        }
    }

    /**
     * Pages are stitched together in previousPages, and a page's documents replace the held entries
     * from its startIndex on, or are appended when its startIndex reaches past what is already held.
     * For example, holding 20 products, a response with startIndex 20 appends, while a re-emission
     * with startIndex 0 replaces the first 20.
     * The returned copy then always carries the whole accumulated list, deduplicated by productId.
     */
    private fun getAggregatedResponse(newResponse: ProductSearchResponse): ProductSearchResponse {
        // start is clamped into the held range and end never passes the held size. For example,
        // holding 20 products, a response at startIndex 40 with 20 documents gets start 20 and end
        // 20, so nothing is cleared and the documents append at 20.
        val start = newResponse.startIndex.coerceIn(0, previousPages.size)
        val end = (start + newResponse.documents.size).coerceAtMost(previousPages.size)
        previousPages.subList(start, end).clear()
        previousPages.addAll(start, newResponse.documents)
        return newResponse.copy(
            documents = previousPages.distinctBy {
                it.productId
            }
        )
    }

    /**
     * IN_FLYER cannot be selected during a personalized flyer, because buildFlyerFilters already
     * forces the flyer condition for that query.
     */
    private fun buildFilterList(
        query: ProductListQuery,
        authenticationState: OvertureAuthenticationState
    ) = getAllowedFilters(authenticationState).map { filter ->
        ProductListFilterViewData(
            productListFilter = filter,
            isSelected = query.filters.contains(filter),
            isSelectable = when (filter) {
                IN_FLYER -> !query.isPersonalizedFlyer
                else -> true
            }
        )
    }

    /**
     * The banner decides which filters are offered and in what order. PAST_PURCHASES appears only
     * for a logged-in user.
     */
    @Suppress("ComplexMethod")
    private fun getAllowedFilters(authenticationState: OvertureAuthenticationState): List<ProductListFilter> =
        when (Banner.current.value) {
            Banner.IGA -> listOfNotNull(
                MADE_IN_QUEBEC,
                IN_FLYER,
                IN_PROMOTION,
                NEW_PRODUCTS,
                GLUTEN_FREE,
                PAST_PURCHASES.takeIf { authenticationState == OvertureAuthenticationState.LOGGED_IN }
            )
            Banner.THRIFTY_FOODS -> listOfNotNull(
                PAST_PURCHASES.takeIf { authenticationState == OvertureAuthenticationState.LOGGED_IN },
                IN_FLYER,
                IN_PROMOTION,
                NEW_PRODUCTS,
                GLUTEN_FREE,
                POPULAR_PRODUCTS
            )
        }

    /**
     * The set is copied and reassigned rather than changed in place, so the subject emits a new
     * value and subscribers of productList see the change.
     */
    private fun addProductToPendingOperations(pendingOperation: PendingOperationProduct) {
        val currentValue = pendingOperations.value?.toMutableSet()
        currentValue?.add(pendingOperation)
        pendingOperations.value = currentValue
    }

    /**
     * Removing a product that is not in the set still emits, with the same contents.
     */
    private fun removeProductFromPendingOperations(pendingOperation: PendingOperationProduct) {
        val currentValue = pendingOperations.value?.toMutableSet()
        currentValue?.remove(pendingOperation)
        pendingOperations.value = currentValue
    }
}
