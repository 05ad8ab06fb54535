/*
 * Turns product search results and single products into view data for product lists: names, image
 * URL, prices, a promotion flag, and the state of the cart and shopping-list buttons. Both list
 * builders send each document through the private toProductViewData. That function calls
 * buildCartButtonState and buildListButtonState; the list path uses the shopping list with the
 * given id, or the user's favorite list when no id is given. Pending operations passed in by the
 * caller set a button's loading state, and cart and list operations are checked apart. Products
 * and product details can also become one-unit CartLineItem values for adding to a cart.
 */
package com.pelranex.common.products.usecases

import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.config.ImageSize
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.CartLineItemPropertyBag
import com.pelranex.common.lists.model.CartProductSummary
import com.pelranex.common.lists.model.CartProductSummaryPropertyBag
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.model.ShoppingCart
import com.pelranex.common.lists.model.productCount
import com.pelranex.common.model.Locale
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.products.model.Product
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.products.model.ProductPropertyBag
import com.pelranex.common.products.model.ProductSearchResponse
import com.pelranex.common.user.User
import com.soywiz.klock.DateTimeTz
import kotlin.collections.firstOrNull
import kotlin.ranges.coerceAtLeast

/**
 * Returns Content when the response has documents and Empty otherwise. The reason given for Empty
 * is built from the query's search term and its first category.
 */
fun ProductSearchResponse.toProductListViewData(
    baseImagePaths: Map<ImageSize, String>,
    validityPeriodService: ValidityPeriodServiceBridge,
    dateFormatter: DateFormatter,
    query: ProductListQuery,
    filteringData: ProductListFilteringData,
    user: User,
    pendingOperations: List<PendingOperationProduct>
): ProductListViewData =
    if (documents.isNotEmpty()) {
        val products = documents.map {
            toProductViewData(
                it,
                baseImagePaths,
                validityPeriodService,
                dateFormatter,
                user,
                query.shoppingListId,
                pendingOperations
            )
        }
        // Worked example with startIndex 20 and a page size of 20: totalCount 45 gives 45 > 40, so
        // hasMore is true, while totalCount 40 gives false.
        val hasNextPage = totalCount > startIndex + DEFAULT_PAGE_SIZE
        ProductListViewData.Content(
            filteringData = filteringData,
            products = products,
            hasMore = hasNextPage,
            currentPageIndex = query.currentPageIndex,
            totalProductCount = totalCount
        )
    } else {
        val searchTerm = query.searchTerm
        // Only the first entry of the category hierarchy is used. An empty hierarchy gives an
        // empty string, which counts as blank below.
        val category = query.categoryHierarchy.firstOrNull().orEmpty()

        // The branches are checked in order. A term "milk" with a category "Dairy" gives
        // ValueWithContext. A blank or whitespace-only term with a category gives Value(category).
        // When both are blank, the result is Default.
        val emptyReason: EmptyReason = when {
            searchTerm.isNotBlank() && category.isNotBlank() -> EmptyReason.ValueWithContext(
                searchTerm,
                category
            )
            searchTerm.isNotBlank() -> EmptyReason.Value(searchTerm)
            category.isNotBlank() -> EmptyReason.Value(category)
            else -> EmptyReason.Default
        }

        ProductListViewData.Empty(filteringData, emptyReason)
    }

/**
 * Maps each document the same way as the Content branch above, but without paging or empty
 * handling, so an empty response gives an empty list.
 */
fun ProductSearchResponse.toProductViewDataList(
    baseImagePaths: Map<ImageSize, String>,
    validityPeriodService: ValidityPeriodServiceBridge,
    dateFormatter: DateFormatter,
    query: ProductListQuery,
    user: User,
    pendingOperations: List<PendingOperationProduct>
): List<ProductViewData> = this.documents.map {
    toProductViewData(
        it,
        baseImagePaths,
        validityPeriodService,
        dateFormatter,
        user,
        query.shoppingListId,
        pendingOperations
    )
}

/**
 * A null productId becomes an empty id string. The image URL is the MEDIUM base path joined to the
 * lowercased file name, and it is null when the product has no image file.
 */
private fun toProductViewData(
    product: Product,
    baseImagePaths: Map<ImageSize, String>,
    validityPeriodService: ValidityPeriodServiceBridge,
    dateFormatter: DateFormatter,
    user: User,
    shoppingListId: String?,
    pendingOperations: List<PendingOperationProduct>
): ProductViewData {
    // A pending operation affects the cart button only when isCart is set and its product id
    // matches this product. The list button below uses the other operations.
    val computeCartButtonState = {
        buildCartButtonState(
            product,
            user,
            pendingOperations.filter {
                it.isCart
            }.any {
                it.productViewData.id == product.productId
            }
        )
    }

    val computeListButtonState = {
        buildListButtonState(
            product,
            user,
            shoppingListId,
            pendingOperations.filter {
                !it.isCart
            }.any {
                it.productViewData.id == product.productId
            }
        )
    }

    return ProductViewData(
        id = product.productId ?: "",
        imageUrl = product.propertyBag?.productImageFile?.let {
            "${baseImagePaths[ImageSize.MEDIUM]}${it.lowercase()}"
        },
        name = product.propertyBag?.fullDisplayName?.trim(),
        shortName = product.propertyBag?.displayName?.trim(),
        madeInType = product.propertyBag?.madeIn?.let { ProductMadeInType.fromValue(it) },
        brand = product.propertyBag?.brandName,
        format = product.propertyBag?.size,
        prices = product.toPricesViewData(),
        isInPromotion = product.isInPromotion(validityPeriodService, dateFormatter),
        cartButtonState = computeCartButtonState(),
        listButtonState = computeListButtonState(),
        internalCartLineItem = product.toLineItemDetail()
    )
}

/**
 * With a non-null shoppingListId, the matching list from the user's lists is used. Otherwise the
 * user's favorite list is used, and that list may be NotSet.
 */
private fun buildListButtonState(
    product: Product,
    user: User,
    shoppingListId: String?,
    hasPendingOperation: Boolean
): ProductButtonState = shoppingListId
    ?.let {
        buildListButtonStateWithId(product, user, shoppingListId, hasPendingOperation)
    }
    ?: buildListButtonStateWithFavorite(product, user.favoriteShoppingList, hasPendingOperation)

/**
 * When no user list has the given id, the button is Disabled and the favorite list is not tried.
 */
private fun buildListButtonStateWithId(
    product: Product,
    user: User,
    shoppingListId: String,
    hasPendingOperation: Boolean
): ProductButtonState = user.shoppingLists
    .find {
        it.shoppingListId == shoppingListId
    }
    ?.let {
        FavoriteShoppingList.Value(it)
    }?.let { shoppingList ->
        buildListButtonStateWithShoppingList(product, shoppingList, hasPendingOperation)
    } ?: ProductButtonState.Disabled


private fun buildListButtonStateWithFavorite(
    product: Product,
    favoriteShoppingList: FavoriteShoppingList,
    hasPendingOperation: Boolean,
): ProductButtonState =
    buildListButtonStateWithShoppingList(product, favoriteShoppingList, hasPendingOperation)

/**
 * A product without an id is Disabled whatever the list. A loading state takes priority over the
 * count. initialQuantity is never below 1, so a product missing from the list (count 0) shows
 * quantity 1 in the EMPTY state, and a count of 3 shows 3 in NON_EMPTY.
 */
private fun buildListButtonStateWithShoppingList(
    product: Product,
    shoppingList: FavoriteShoppingList,
    hasPendingOperation: Boolean
): ProductButtonState = product.productId?.let { id ->
    when (shoppingList) {
        is FavoriteShoppingList.Value -> {
            val qty = shoppingList.shoppingList.cartCommon.productCount(id)

            ProductButtonState.QuantityPicker(
                initialQuantity = qty.coerceAtLeast(1),
                visualState = when {
                    hasPendingOperation -> ProductButtonVisualState.LOADING
                    qty > 0 -> ProductButtonVisualState.NON_EMPTY
                    else -> ProductButtonVisualState.EMPTY
                }
            )
        }
        // With no favorite list set, the picker starts at 1 and stays EMPTY; pending operations
        // are ignored here.
        FavoriteShoppingList.NotSet -> ProductButtonState.QuantityPicker(
            initialQuantity = 1,
            visualState = ProductButtonVisualState.EMPTY
        )
    }
} ?: ProductButtonState.Disabled

/**
 * The checks run in order, and each one can end the function. A missing id gives Disabled. A
 * logged-out user gives NavigateToLogin. A default store together with the no-store-dialog flag
 * gives store selection or voila. After that, the add-to-cart availability decides.
 */
private fun buildCartButtonState(
    product: Product,
    user: User,
    hasPendingOperation: Boolean
): ProductButtonState {
    val productId = product.productId
        ?: return ProductButtonState.Disabled

    // Any cart that is not ShoppingCart.Value leaves this null, and a null cart counts as quantity
    // 0 below.
    val cart = (user.shoppingCart as? ShoppingCart.Value)?.cart

    val hasUserLoggedIn = user.authenticationState == OvertureAuthenticationState.LOGGED_IN

    return when {
        !hasUserLoggedIn -> ProductButtonState.NavigateToLogin
        // When postal-code availability is NOT_AVAILABLE, the user is sent to store selection. Any
        // other type goes to voila with SELECT_STORE, empty display info and the product as a
        // one-unit line item.
        user.favoriteStore.isDefault() && user.voilaAvailability.mustShowNoStoreSelectedDialog -> when (user.voilaAvailability.availabilityForPostalCode.type) {
            VoilaAvailabilityType.NOT_AVAILABLE -> ProductButtonState.NavigateToStoreSelection
            else -> ProductButtonState.NavigateToVoila(
                VoilaAvailabilityType.SELECT_STORE,
                "",
                product.toLineItemDetail()
            )
        }
        else -> {
            val availabilityForAddToCart = user.voilaAvailability.availabilityForAddToCart

            val qty = cart?.let {
                it.productCount(productId)
            } ?: 0

            // Only NOT_AVAILABLE shows the in-app quantity picker, which follows the same quantity
            // and loading rules as the list button. Every other availability type routes to voila
            // with that type's display info.
            when (availabilityForAddToCart.type) {
                VoilaAvailabilityType.NOT_AVAILABLE -> ProductButtonState.QuantityPicker(
                    initialQuantity = qty.coerceAtLeast(1),
                    visualState = when {
                        hasPendingOperation -> ProductButtonVisualState.LOADING
                        qty > 0 -> ProductButtonVisualState.NON_EMPTY
                        else -> ProductButtonVisualState.EMPTY
                    }
                )
                else -> ProductButtonState.NavigateToVoila(
                    type = availabilityForAddToCart.type,
                    displayInfo = availabilityForAddToCart.displayInfo,
                    productToAdd = product.toLineItemDetail()
                )
            }
        }
    }
}

/**
 * Returns null when the product has no prices. Regular and sale prices each carry the product's
 * weighted flag. The comparison value and comparison measure are passed to multiLet, whose block
 * receives them as price and unit.
 */
fun Product.toPricesViewData(): ProductPricesViewData? =
    allPrices
        ?.let { prices ->
            ProductPricesViewData(
                regularPrice = prices.regular
                    ?.toProductPriceViewData(propertyBag),
                salePrice = prices.sales
                    ?.toProductPriceViewData(propertyBag),
                comparisonPrice = multiLet(
                    prices.comparison,
                    propertyBag?.comparisonMeasure
                ) { price, unit ->
                    ProductComparisonPriceViewData(price, unit)
                }
            )
        }

/**
 * True when any promotion item has a start date and an end date that both parse and that
 * validityPeriodService reports as in range. A missing property bag, missing items or an
 * unparseable date all count as no promotion.
 */
fun Product.isInPromotion(
    validityPeriodService: ValidityPeriodServiceBridge,
    dateFormatter: DateFormatter
): Boolean = propertyBag
    ?.promotionDescriptions
    ?.items
    ?.any {
        val start =
            it.startDate?.parseRandomlyFormattedDate(dateFormatter)
        val end =
            it.endDate?.parseRandomlyFormattedDate(dateFormatter)

        multiLet(start, end) { s, e ->
            validityPeriodService.isValidityPeriodInRange(s, e)
        } ?: false
    } ?: false

// Tries a timestamp with zone offset first, then one without an offset read as GMT.
private fun String.parseRandomlyFormattedDate(dateFormatter: DateFormatter): DateTimeTz? =
    try {
        dateFormatter.parse(this, format = "yyyy-MM-dd'T'HH:mm:ssZ")
    } catch (e: Exception) {
        try {
            dateFormatter.parse(this, "GMT", "yyyy-MM-dd'T'HH:mm:ss")
        } catch (e: Exception) {
            // When neither format parses, null is returned, so that promotion item is treated as
            // inactive.
            null
        }
    }

/**
 * A missing property bag or isWeighted value is treated as not weighted.
 */
private fun Double.toProductPriceViewData(productPropertyBag: ProductPropertyBag?) =
    ProductPriceViewData(
        rawPrice = this,
        isWeightedPrice = productPropertyBag?.isWeighted?.value ?: false
    )

/**
 * Builds a one-unit line item with currentPrice 0.0 and defaultListPrice set to the default price,
 * or 0.0 when there is none. The primary category is the first level-3 category, and a missing id
 * becomes an empty string.
 */
fun Product.toLineItemDetail(): CartLineItem =
    CartLineItem(
        productSummary = CartProductSummary(
            displayName = propertyBag?.displayName,
            propertyBag = CartProductSummaryPropertyBag(
                brandName = propertyBag?.brandName,
                size = propertyBag?.size,
                isWeightedProduct = propertyBag?.isWeighted,
                productImageFile = propertyBag?.productImageFile
            )
        ),
        defaultListPrice = allPrices?.default ?: 0.0,
        propertyBag = CartLineItemPropertyBag(
            primaryParentCategoryId = propertyBag?.categoryLevel3?.value?.firstOrNull(),
            isWeightedProduct = propertyBag?.isWeighted,
            productSize = propertyBag?.size,
            productBrandName = propertyBag?.brandName,
            productImageFile = propertyBag?.productImageFile,
            fullDisplayName = propertyBag?.fullDisplayName
        ),
        productId = productId ?: "",
        quantity = 1,
        currentPrice = 0.0
    )

/**
 * Localized variant in which text fields are read through value(locale). Unlike the Product
 * version, currentPrice comes from the details' price and defaultListPrice is not passed.
 */
fun ProductDetails.toLineItemDetail(locale: Locale): CartLineItem =
    CartLineItem(
        productSummary = CartProductSummary(
            displayName = displayName?.value(locale),
            propertyBag = CartProductSummaryPropertyBag(
                brandName = propertyBag?.brandName?.value?.value(locale),
                size = propertyBag?.size?.value?.value(locale),
                isWeightedProduct = propertyBag?.isWeightedProduct,
                productImageFile = propertyBag?.productImageFile
            )
        ),
        currentPrice = price,
        propertyBag = CartLineItemPropertyBag(
            primaryParentCategoryId = primaryParentCategoryId,
            fullDisplayName = displayName?.value(locale),
            productBrandName = propertyBag?.brandName?.value?.value(locale),
            productSize = propertyBag?.size?.value?.value(locale),
            isWeightedProduct = propertyBag?.isWeightedProduct,
            productImageFile = propertyBag?.productImageFile
        ),
        productId = id ?: "",
        quantity = 1
    )
