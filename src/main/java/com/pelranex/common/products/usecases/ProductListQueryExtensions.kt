/*
 * Turns a ProductListQuery into the ProductSearchRequest used for a product search.
 * toProductSearchRequest fixes the paging, store, culture and requested properties, then calls the
 * private builders for the filter conditions, sortings and facet predicates. The filter conditions
 * come from four builders and are concatenated into one And group. The facet predicates repeat the
 * category path that the category filters use. Every function here is a pure mapping from the
 * query and its arguments, with no shared state.
 */
package com.pelranex.common.products.usecases

import com.pelranex.common.extensions.toCulture
import com.pelranex.common.model.Locale
import com.pelranex.common.products.model.FacetPredicate
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.model.ProductListSort
import com.pelranex.common.products.model.ProductSearchRequest
import com.pelranex.common.products.model.Query
import com.pelranex.common.products.model.QueryFilter
import com.pelranex.common.products.model.QueryFilterCondition
import com.pelranex.common.products.model.QuerySorting

/**
 * Every condition in the request's filter group is joined with And, and each single condition
 * compares a member with Equals.
 */
private const val CONDITION_AND_OPERATOR = "And"
private const val CONDITION_EQUALS_OPERATOR = "Equals"

private const val SORTING_DIRECTION_ASCENDING = "Ascending"
private const val SORTING_DIRECTION_DESCENDING = "Descending"

/**
 * The request asks for exactly these property names on each result, whatever the query holds.
 */
val defaultProductRequestProperties = listOf(
    "ProductId",
    "Sku",
    "AdditionalInformation",
    "DisplayName",
    "FullDisplayName",
    "ProductImageFile",
    "BrandName",
    "Size",
    "IsWeightedProduct",
    "MadeIn",
    "IsInFlyerCurrentPeriod",
    "IsNewProduct",
    "ProductGlutenFree",
    "IsPopular",
    "ComparisonMeasure",
    "IsInPromotionCurrentPeriod",
    "PromotionDescription",
    "CategoryLevel1DisplayName",
    "CategoryLevel2DisplayName",
    "CategoryLevel3DisplayName",
    "IsNewPrice",
    "CategoryLevel1",
    "CategoryLevel2",
    "CategoryLevel3"
)

/**
 * Paging is zero-based, with a fixed size: currentPageIndex 2 gives startingIndex 2 * 20 = 40 and
 * at most 20 items. Past purchases are sent as the filterByPastPurchases flag rather than as a
 * filter condition, and the store scope is the only inventory location.
 */
internal fun ProductListQuery.toProductSearchRequest(
    locale: Locale,
    storeScope: String,
    saleScope: String,
    validityPeriod: String,
    isLoggedIn: Boolean,
) = ProductSearchRequest(
    availabilityDate = validityPeriod,
    cultureName = locale.toCulture,
    includeFacets = true,
    inventoryLocationIds = listOf(storeScope),
    inventoryLocationOperator = "Or",
    properties = defaultProductRequestProperties,
    query = Query(
        distinctResults = false,
        hierarchyDepth = 0,
        includeTotalCount = true,
        maximumItems = DEFAULT_PAGE_SIZE,
        startingIndex = currentPageIndex * DEFAULT_PAGE_SIZE,
        filter = QueryFilter(
            binaryOperator = CONDITION_AND_OPERATOR,
            filters = buildFilters(saleScope = saleScope)
        ),
        sortings = buildSortings()
    ),
    scopeId = saleScope,
    searchTerms = searchTerm,
    facetPredicates = buildFacetPredicates(),
    filterByPastPurchases = filters.contains(ProductListFilter.PAST_PURCHASES),
    boostByPastPurchases = false,
    removeChildren = false,
    ignoreSolrConfigDefaultBoost = false,
)

/**
 * Default conditions come first, then selected filters, category path and flyer. Because the group
 * uses And, every one of them must match.
 */
private fun ProductListQuery.buildFilters(saleScope: String): List<QueryFilterCondition> {
    return buildDefaultFilters(saleScope) +
        buildQueryFilters() +
        buildCategoryFilters() +
        buildFlyerFilters()
}

/**
 * These three conditions apply to every search: the product is active, belongs to the sale scope's
 * catalog and is available online.
 */
private fun buildDefaultFilters(saleScope: String): List<QueryFilterCondition> {
    return listOf(
        buildFilterCondition("Active"),
        buildFilterCondition("CatalogId", saleScope),
        buildFilterCondition("AvailableOnline"),
    )
}

/**
 * Each selected filter becomes a boolean member compared with "True". For example, GLUTEN_FREE
 * becomes ProductGlutenFree Equals True.
 */
private fun ProductListQuery.buildQueryFilters(): List<QueryFilterCondition> {
    return filters
        .filter { it != ProductListFilter.PAST_PURCHASES }
        .map {
            when (it) {
                ProductListFilter.MADE_IN_QUEBEC -> "IsMadeIn"
                ProductListFilter.IN_FLYER -> "IsInFlyerCurrentPeriod"
                ProductListFilter.IN_PROMOTION -> "IsInPromotionCurrentPeriod"
                ProductListFilter.NEW_PRODUCTS -> "IsNewProduct"
                ProductListFilter.GLUTEN_FREE -> "ProductGlutenFree"
                ProductListFilter.POPULAR_PRODUCTS -> "IsPopular"
                // This branch only keeps the when exhaustive, because the filter step above has
                // already dropped PAST_PURCHASES.
                ProductListFilter.PAST_PURCHASES -> ""
            }
        }
        .map { buildFilterCondition(it) }
}

/**
 * The list position sets the category level. For example, ["Fruits", "Apples"] gives
 * CategoryLevel1DisplayName = Fruits and CategoryLevel2DisplayName = Apples. An empty hierarchy
 * adds no condition.
 */
private fun ProductListQuery.buildCategoryFilters(): List<QueryFilterCondition> {
    return categoryHierarchy
        .mapIndexed { index, categoryName ->
            buildFilterCondition("CategoryLevel${index.plus(1)}DisplayName", categoryName)
        }
}

/**
 * A personalized flyer forces the same IsInFlyerCurrentPeriod condition that IN_FLYER produces. If
 * both are present, the repeated Equals True condition narrows nothing further.
 */
private fun ProductListQuery.buildFlyerFilters(): List<QueryFilterCondition> {
    return if (isPersonalizedFlyer) listOf(buildFilterCondition("IsInFlyerCurrentPeriod")) else emptyList()
}

private fun buildFilterCondition(member: String, value: String = "True") = QueryFilterCondition(
    member = member,
    value = value,
    false,
    operator = CONDITION_EQUALS_OPERATOR,
)

/**
 * These predicates mirror buildCategoryFilters one for one, using the same level naming and value,
 * so the facets follow the chosen category path.
 */
private fun ProductListQuery.buildFacetPredicates(): List<FacetPredicate> {
    return categoryHierarchy
        .mapIndexed { index, value ->
            FacetPredicate(
                type = "Unspecified",
                name = "CategoryLevel${index.plus(1)}DisplayName",
                value = value,
                values = listOf(value)
            )
        }
}

/**
 * A personalized flyer ignores the chosen sort and ranks by score, then by
 * FlyerImpactIndCurrentPeriod. BEST_VALUE puts promoted items first, then ranks by flyer impact
 * and finally by score.
 */
private fun ProductListQuery.buildSortings(): List<QuerySorting> {
    return when {
        isPersonalizedFlyer -> listOf(
            QuerySorting(direction = SORTING_DIRECTION_DESCENDING, propertyName = "score"),
            QuerySorting(direction = SORTING_DIRECTION_DESCENDING, propertyName = "FlyerImpactIndCurrentPeriod"),
        )
        else -> when (sort) {
            ProductListSort.RELEVANCE -> listOf(
                QuerySorting(direction = SORTING_DIRECTION_DESCENDING, propertyName = "score")
            )
            ProductListSort.A_TO_Z -> listOf(
                QuerySorting(direction = SORTING_DIRECTION_ASCENDING, propertyName = "FullDisplayName_Sort")
            )
            ProductListSort.Z_TO_A -> listOf(
                QuerySorting(direction = SORTING_DIRECTION_DESCENDING, propertyName = "FullDisplayName_Sort")
            )
            ProductListSort.BEST_VALUE -> listOf(
                QuerySorting(direction = SORTING_DIRECTION_DESCENDING, propertyName = "IsInPromotionCurrentPeriod"),
                QuerySorting(direction = SORTING_DIRECTION_DESCENDING, propertyName = "FlyerImpactIndCurrentPeriod"),
                QuerySorting(direction = SORTING_DIRECTION_DESCENDING, propertyName = "score"),
            )
        }
    }
}
