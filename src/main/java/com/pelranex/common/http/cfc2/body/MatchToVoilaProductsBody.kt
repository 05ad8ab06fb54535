/*
 * Serializable request body carrying a region ID, a store number and the list of products to
 * match.
 */
package com.pelranex.common.http.cfc2.body

import kotlinx.serialization.Serializable

@Serializable
data class MatchToVoilaProductsBody(
    val regionId: String,
    val storeNumber: String,
    val products: List<ProductToMatch>
)
