/*
 * Carries the parameters of one product search (terms, structured query, facet filters, inventory
 * locations, culture, scope and boolean search flags) as a serializable value.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present. Query and
 * FacetPredicate must be serializable too.
 */
@Serializable
data class ProductSearchRequest(
    val availabilityDate: String,
    val cultureName: String,
    val includeFacets: Boolean,
    val inventoryLocationIds: List<String>,
    val inventoryLocationOperator: String,
    val properties: List<String>,
    val query: Query,
    val scopeId: String,
    val searchTerms: String,
    val facetPredicates: List<FacetPredicate>,
    val filterByPastPurchases: Boolean,
    val boostByPastPurchases: Boolean,
    val removeChildren: Boolean,
    val ignoreSolrConfigDefaultBoost: Boolean
)
