/*
 * Wraps common analytics events in helpers that turn app-level values into event names and
 * parameters, then hand them to track or trackCustom on the repository. It also encodes the
 * filters chosen in the product list filter dialog into a single slash-joined content string.
 */
package com.pelranex.common.analytics

import com.pelranex.common.extensions.putNonNull
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogResult

fun AnalyticsRepository.trackOpenWebView(url: String, screen: Screen) {
    track(
        name = "click", screen = screen, linkUrl = url
    )
}

fun AnalyticsRepository.trackProductSearch(
    searchTerm: String,
    category: String?,
    productCount: Int
) {
    trackCustom("search", buildMap<String, Any> {
        putNonNull("search_term", searchTerm)
        putNonNull("content_type", category)
        putNonNull("search_results_count", productCount)
    })
}

fun AnalyticsRepository.trackTransferItems(
    from: AnalyticsTransfer, to: AnalyticsTransfer, recipeName: String? = null
) {
    track(name = "transfer_items", content = from.name, method = to.name, recipeName = recipeName)
}

fun AnalyticsRepository.trackViewItemList(productListOrigin: ProductListOrigin) {
    // Only Category passes through its own name; Search and ShoppingList origins give fixed labels
    // whatever data they carry.
    val productListName = when (productListOrigin) {
        ProductListOrigin.AllProducts -> "All Products"
        ProductListOrigin.Flyer -> "Flyer Products"
        is ProductListOrigin.Category -> productListOrigin.name
        is ProductListOrigin.Search -> "Search"
        is ProductListOrigin.ShoppingList -> "Search from shopping list"
    }
    trackCustom(
        "view_item_list", mapOf(
            "item_list_name" to productListName
        )
    )
}

fun AnalyticsRepository.trackViewShoppingList(screen: Screen, itemCount: Int) {
    trackCustom(
        "view_list", mapOf(
            "screen_name" to screen.name,
            "item_count" to itemCount
        )
    )
}

fun AnalyticsRepository.trackViewRecipe(recipeName: String, screen: Screen) {
    // Both screenName and screenClass come from screen.name; in AnalyticsRepositoryImpl only the
    // SFMC tracker receives these two values.
    track(
        name = "view_recipe",
        itemName = recipeName,
        screen = screen,
        screenName = screen.name,
        screenClass = screen.name
    )
}

/**
 * For example, selecting PAST_PURCHASES and GLUTEN_FREE gives "purchases/gluten". With no filters
 * selected, the empty joined string becomes null, so no content value is produced.
 */
fun ProductListFilterDialogResult.buildAnalyticsContent() =
    selectedFilters.map {
        when (it) {
            ProductListFilter.PAST_PURCHASES -> "purchases"
            ProductListFilter.MADE_IN_QUEBEC -> "madeIn"
            ProductListFilter.IN_FLYER -> "flyer"
            ProductListFilter.IN_PROMOTION -> "promo"
            ProductListFilter.NEW_PRODUCTS -> "new"
            ProductListFilter.GLUTEN_FREE -> "gluten"
            ProductListFilter.POPULAR_PRODUCTS -> "popular"
        }
    }.joinToString("/").ifEmpty { null }
